#!/bin/sh
# Dev-time: recompute the dependency closure from tools/direct-deps.txt and rewrite pom.xml.
set -e
cd "$(dirname "$0")"
python3 gradle_like_resolve.py direct-deps.txt > closure.txt
python3 closure_to_pom.py closure.txt --test androidx.work:work-testing \
  --drop org.jetbrains.kotlin:kotlin-stdlib --drop org.jetbrains.kotlin:kotlin-stdlib-jdk7 \
  --drop org.jetbrains.kotlin:kotlin-stdlib-jdk8 --drop org.jetbrains.kotlin:kotlin-stdlib-common \
  --drop org.slf4j:slf4j-log4j12 --drop log4j:log4j \
  --drop org.apache.httpcomponents:httpclient --drop org.apache.httpcomponents:httpcore
