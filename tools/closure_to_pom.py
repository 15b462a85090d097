#!/usr/bin/env python3
"""Dev-time helper (not run by the build). Turns closure.txt (g:a:v:packaging, from
gradle_like_resolve.py) into a flat <dependency> list, each with every transitive dependency
excluded, and writes it into ../pom.xml between the BEGIN/END markers.
Why flat: Android POMs are written by Gradle for Gradle: strict ranges ([2.10.0]) that clash in
Maven, and AAR / KMP '-android' dependencies named without <type>aar</type>, which Maven then
looks for as .jar files that don't exist. Artifacts with no classes and no resources (KMP roots,
empty -ktx shells) are left out (checked in ~/.m2, so run `mvn test` once before regenerating).
usage: closure_to_pom.py closure.txt [--test g:a]... [--drop g:a]... [g:a=version]..."""
import os, re, sys, zipfile
REPO = os.path.expanduser("~/.m2/repository")
args = sys.argv[2:]
test = {a for i, a in enumerate(args) if i and args[i - 1] == "--test"}
drop = {a for i, a in enumerate(args) if i and args[i - 1] == "--drop"}
override = dict(a.split("=", 1) for a in args if "=" in a)

def empty(g, a, v, pk):
    f = f"{REPO}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{pk}"
    if not os.path.exists(f): return False          # unknown: keep
    z = zipfile.ZipFile(f)
    names = z.namelist()
    if pk == "jar": return not any(n.endswith(".class") for n in names)
    if any(n.startswith("res/") and not n.endswith("/") for n in names): return False
    if "classes.jar" not in names: return True
    import io
    inner = zipfile.ZipFile(io.BytesIO(z.read("classes.jar"))).namelist()
    return not any(n.endswith(".class") for n in inner)

out = []
for line in open(sys.argv[1]):
    g, a, v, pk = line.strip().split(":")
    pk = "jar" if pk == "bundle" else pk
    ga = f"{g}:{a}"
    if pk == "pom" or ga in drop or empty(g, a, v, pk):
        continue
    v = override.get(ga, v)
    t = "<type>aar</type>" if pk == "aar" else ""
    s = "<scope>test</scope>" if ga in test else ""
    out.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}{s}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
pom = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "pom.xml")
text = open(pom).read()
begin, end = "<!-- BEGIN generated android deps -->", "<!-- END generated android deps -->"
i, j = text.index(begin) + len(begin), text.index(end)
text = text[:i] + "\n" + "\n".join(out) + "\n    " + text[j:]
open(pom, "w").write(text)
print(f"wrote {len(out)} dependencies into {pom}")
