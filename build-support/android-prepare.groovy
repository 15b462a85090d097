// Run by gmavenplus-plugin in phase generate-sources; by then Maven has resolved the test class path.
// 1. Unpacks every resolved AAR (any scope) into target/aar/<group>/<artifact>-<version>/ (classes.jar,
//    libs/*.jar, AndroidManifest.xml, R.txt, and res/ minus folders for API > android.res.maxApi),
//    rewrites aapt2-only syntax in res/ for aapt v1, and re-points the Maven artifact at classes.jar
//    with a class-path-enabled handler: kotlin-maven-plugin, maven-compiler-plugin and surefire all see it.
// 2. Builds target/android-stub.apk: a resource package 'android' (id 0x01) declaring the framework attrs
//    newer than API 29 (read from the android-all jar, at their real ids), so that aapt can link
//    e.g. androidx.core's <attr name="android:lStar"/> against Debian's API 29 framework-res.apk.
// 3. Runs aapt over src/main/res + the libraries' res: R.java for the app package (inner classes made
//    non-final), a tiny R.java per library package whose inner classes extend the app's, and
//    target/resources.ap_.
// 4. Writes com/android/tools/test_config.properties (a generated test resource) for Robolectric.
import java.util.zip.ZipFile
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.model.Resource

// settings: -Dname=value on the command line, else <properties> in the POM
def props = new Properties(); props.putAll(project.properties); props.putAll(session.userProperties)
File base = project.basedir
File target = new File(project.build.directory)
File aarRoot = new File(target, 'aar')
int maxApi = (props['android.res.maxApi'] ?: '29') as int
String aapt = props['android.aapt'] ?: 'aapt'
String frameworkRes = props['android.frameworkRes'] ?: '/usr/share/android-framework-res/framework-res.apk'
File manifest = new File(base, props['android.manifest'] ?: 'src/main/AndroidManifest.xml')
File appRes = new File(base, props['android.res'] ?: 'src/main/res')
List<String> extraRPackages = (props['android.extraRPackages'] ?: '').split(/[\s,:]+/).findAll { it }
// 'subclass' (default): library R classes are tiny subclasses of the app R's inner classes;
// 'extra-packages': aapt --extra-packages writes a full copy of R.java per library (~2.7 MB each here)
String rMode = props['android.rMode'] ?: 'subclass'

String appPkg = (manifest.text =~ /package\s*=\s*"([^"]+)"/).with { it.find() ? it.group(1) : null }
if (!appPkg) throw new RuntimeException("no package= in $manifest")

if (!new File(frameworkRes).isFile() || !System.getenv('PATH').split(':').any { new File(it, aapt).canExecute() } && !new File(aapt).canExecute())
    throw new RuntimeException("needs Debian's aapt and $frameworkRes: apt-get install -y aapt android-framework-res")

def run = { List<String> cmd, File logTo ->
    logTo.text = cmd.collect { it.contains(' ') ? "'$it'" : it }.join(' \\\n  ') + '\n'
    def p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
    String out = p.inputStream.text
    int rc = p.waitFor()
    // aapt warns "entry index(..) is beyond type entryCount(..)" for every stub attr lookup: harmless
    String shown = out.readLines().findAll { !it.contains('is beyond type entryCount') && !it.contains('entry count inconsistent') }.join('\n')
    if (rc != 0) { log.error(shown); throw new RuntimeException("aapt failed ($rc), command in $logTo") }
    if (shown.trim()) log.debug(shown)
}

// ---------------------------------------------------------------------------------------------------
// 1. AARs
def aarHandler = new DefaultArtifactHandler('aar')
aarHandler.extension = 'aar'; aarHandler.language = 'java'; aarHandler.addedToClasspath = true
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.extension = 'jar'; jarHandler.language = 'java'; jarHandler.addedToClasspath = true

final String SANITIZER = 'sanitizer-4'
def versionedDir = ~/^res\/[^\/]*-v(\d+)\//

// Rewrites aapt2-only syntax in one library's res/ into what aapt v1 accepts.
def sanitize = { File res ->
    List<File> xmls = []
    res.eachDirRecurse { d -> d.listFiles().findAll { it.name.endsWith('.xml') }.each { xmls << it } }
    Map<String, String> macros = [:]
    Set<String> declaredIds = [] as Set, usedIds = [] as Set
    xmls.each { f ->
        String t = f.getText('UTF-8'), o = t
        if (f.parentFile.name.startsWith('values')) {
            // <macro name="m">v</macro> (aapt2 only): remember, drop; @macro/m is inlined below
            t = t.replaceAll(~/(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/) { all, n, v -> macros[n] = v.trim(); '' }
            // <id name="x"/> (aapt2 only)  ->  <item name="x" type="id"/>
            t = t.replaceAll(/<id\s+name="([^"]+)"\s*(?:\/>|>\s*<\/id>)/, '<item name="$1" type="id"/>')
            // a format on a framework attr inside a styleable: aapt v1 says "already been defined"
            t = t.replaceAll(/(<attr\s[^>]*name="android:[^"]+"[^>]*?)\s+format="[^"]*"/, '$1')
            t = t.replaceAll(/(<attr\s+)format="[^"]*"\s+(name="android:[^"]+")/, '$1$2')
            // a fraction in a <dimen>: aapt v1 says "Fraction types not allowed"
            t = t.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
            (t =~ /<item\s+name="([^"]+)"\s+type="id"/).each { declaredIds << it[1] }
            (t =~ /<item\s+type="id"\s+name="([^"]+)"/).each { declaredIds << it[1] }
        } else {
            (t =~ /"@\+?id\/([A-Za-z0-9_.]+)"/).each { usedIds << it[1] }
        }
        if (t != o) f.setText(t, 'UTF-8')
    }
    // aapt v1 rejects @id/x used before the @+id/x that declares it: declare them all up front
    usedIds.removeAll(declaredIds)
    if (usedIds) {
        File ids = new File(res, 'values/aapt1-ids.xml'); ids.parentFile.mkdirs()
        ids.setText('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
                usedIds.sort().collect { "    <item name=\"$it\" type=\"id\"/>" }.join('\n') + '\n</resources>\n', 'UTF-8')
    }
    if (macros) {
        boolean again = true   // macros may name macros
        while (again) { again = false; macros.each { k, v -> if (v.startsWith('@macro/') && macros[v.substring(7)]) { macros[k] = macros[v.substring(7)]; again = true } } }
        xmls.each { f ->
            String t = f.getText('UTF-8')
            if (t.contains('@macro/')) f.setText(t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros[n] ?: all }, 'UTF-8')
        }
    }
}

List<File> libResDirs = []
Set<String> rPackages = new LinkedHashSet<>()
Set extraArtifacts = new LinkedHashSet()
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    File src = a.file
    File dir = new File(aarRoot, "${a.groupId}/${a.artifactId}-${a.baseVersion}")
    File stamp = new File(dir, '.unpacked')
    if (src != null && src.name.endsWith('.aar') &&
            (!stamp.exists() || stamp.lastModified() < src.lastModified() || !stamp.text.endsWith(SANITIZER))) {
        dir.deleteDir(); dir.mkdirs()
        new ZipFile(src).withCloseable { z ->
            z.entries().each { e ->
                String n = e.name
                if (e.isDirectory()) return
                if (!(n in ['classes.jar', 'AndroidManifest.xml', 'R.txt'] || n.startsWith('res/') ||
                        (n.startsWith('libs/') && n.endsWith('.jar')))) return
                def m = versionedDir.matcher(n)
                if (m.find() && (m.group(1) as int) > maxApi) return
                File f = new File(dir, n); f.parentFile.mkdirs()
                z.getInputStream(e).withCloseable { ins -> f.withOutputStream { os -> os << ins } }
            }
        }
        if (new File(dir, 'res').isDirectory()) sanitize(new File(dir, 'res'))
        stamp.text = src.path + '\n' + SANITIZER
    }
    File classes = new File(dir, 'classes.jar')
    if (classes.isFile()) { a.file = classes; a.artifactHandler = aarHandler }
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { j ->
        def extra = new DefaultArtifact(a.groupId, a.artifactId, a.versionRange, a.scope, 'jar',
                'libs-' + j.name.replace('.jar', ''), jarHandler)
        extra.file = j; extraArtifacts << extra
    }
    File res = new File(dir, 'res')
    if (res.isDirectory() && res.list().length > 0) libResDirs << res
    File rtxt = new File(dir, 'R.txt'), mf = new File(dir, 'AndroidManifest.xml')
    if (rtxt.isFile() && rtxt.length() > 0 && mf.isFile()) {
        def pkg = (mf.text =~ /package\s*=\s*"([^"]+)"/)
        if (pkg.find()) rPackages << pkg.group(1)
    }
}
if (extraArtifacts) {
    Set all = new LinkedHashSet(project.artifacts); all.addAll(extraArtifacts)
    project.resolvedArtifacts = all
}
rPackages.addAll(extraRPackages)
rPackages.remove(appPkg)

// ---------------------------------------------------------------------------------------------------
// 2. android-stub.apk: framework attrs newer than the framework-res.apk, from android-all's android.R$attr
File stubApk = new File(target, 'android-stub.apk')
if (!stubApk.isFile()) {
    def androidAll = project.artifacts.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }
    if (androidAll == null) throw new RuntimeException('org.robolectric:android-all must be a (provided) dependency')
    // entries in the attr type of framework-res.apk (API 29: 1543, i.e. 0x01010000..0x01010606)
    int frameworkAttrCount = -1
    def dump = new ProcessBuilder([aapt, 'dump', 'resources', frameworkRes]).redirectErrorStream(true).start()
    dump.inputStream.withReader { rd ->
        String l
        while ((l = rd.readLine()) != null) {
            def m = l =~ /^\s*type 0 configCount=\d+ entryCount=(\d+)/
            if (m.find()) { frameworkAttrCount = m.group(1) as int; break }
        }
    }
    dump.destroy()
    if (frameworkAttrCount < 0) throw new RuntimeException("cannot read the attr count of $frameworkRes")
    def cl = new URLClassLoader([androidAll.file.toURI().toURL()] as URL[], (ClassLoader) null)
    def attrs = Class.forName('android.R$attr', false, cl).declaredFields.findAll {
        java.lang.reflect.Modifier.isStatic(it.modifiers) && it.type == int.class
    }.collect { [it.name, it.getInt(null)] }.findAll { n, id -> (id & 0xffff) >= frameworkAttrCount }
    File stubDir = new File(target, 'android-stub'); stubDir.deleteDir()
    new File(stubDir, 'res/values').mkdirs()
    new File(stubDir, 'AndroidManifest.xml').text = '<manifest package="android"/>\n'
    String anyFormat = 'reference|string|color|dimension|boolean|integer|float|fraction'
    new File(stubDir, 'res/values/public.xml').text = '<resources>\n' + attrs.collect { n, id ->
        "  <attr name=\"$n\" format=\"$anyFormat\"/>\n  <public type=\"attr\" name=\"$n\" id=\"0x${Integer.toHexString(id)}\"/>"
    }.join('\n') + '\n</resources>\n'
    run([aapt, 'package', '-f', '-x', '-M', new File(stubDir, 'AndroidManifest.xml').path,
         '-S', new File(stubDir, 'res').path, '-F', stubApk.path], new File(target, 'aapt-stub-command.txt'))
    log.info("android-prepare: android-stub.apk declares ${attrs.size()} attrs newer than the framework-res.apk")
}

// ---------------------------------------------------------------------------------------------------
// 3. aapt
File genR = new File(target, 'generated-sources/aapt')
File apk = new File(target, 'resources.ap_')
List<String> cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
                    '-M', manifest.path, '-I', frameworkRes, '-I', stubApk.path, '-J', genR.path, '-F', apk.path]
if (appRes.isDirectory()) cmd += ['-S', appRes.path]
libResDirs.each { cmd += ['-S', it.path] }
if (rMode == 'extra-packages' && rPackages) cmd += ['--extra-packages', rPackages.join(':')]
// re-run only when an input changed
def newestIn = { File f -> long t = f.lastModified(); if (f.isDirectory()) f.eachFileRecurse { t = Math.max(t, it.lastModified()) }; t }
long newest = ([manifest, stubApk] + (appRes.isDirectory() ? [appRes] : [])).collect(newestIn).max()
File stampR = new File(genR, '.inputs')
String key = (cmd + ['R:' + rPackages.join(':')]).join(' ')
if (!(apk.isFile() && stampR.isFile() && stampR.text == key && stampR.lastModified() >= newest)) {
    genR.deleteDir(); genR.mkdirs()
    run(cmd, new File(target, 'aapt-command.txt'))
    File appR = new File(genR, appPkg.replace('.', '/') + '/R.java')
    if (rMode == 'subclass') {
        // inner classes non-final, so that library R classes can extend them (static fields are inherited)
        String r = appR.getText('UTF-8').replace('public static final class ', 'public static class ')
        appR.setText(r, 'UTF-8')
        List<String> inner = (r =~ /public static class (\w+) \{/).collect { it[1] }
        rPackages.each { pkg ->
            File f = new File(genR, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs()
            f.setText("/* generated by android-prepare.groovy: the resources of $appPkg */\npackage $pkg;\n\npublic final class R {\n" +
                    inner.collect { "    public static final class $it extends ${appPkg}.R.$it {}" }.join('\n') + '\n}\n', 'UTF-8')
        }
    }
    stampR.text = key
}
project.addCompileSourceRoot(genR.path)

// ---------------------------------------------------------------------------------------------------
// 4. Robolectric test config
File cfgDir = new File(target, 'generated-test-resources/robolectric')
File cfg = new File(cfgDir, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${manifest.absolutePath}
android_resource_apk=${apk.absolutePath}
android_custom_package=${appPkg}
"""
def r = new Resource(); r.directory = cfgDir.path
project.addTestResource(r)
log.info("android-prepare: ${project.artifacts.count { it.type == 'aar' }} AARs, ${libResDirs.size()} res dirs, ${rPackages.size()} library R classes")

// 5. the compile class path, for tools/compile-check (dev-time)
new File(target, 'classpath.txt').text = project.artifacts.findAll { it.file != null && it.scope != 'test' }.collect { it.file.path }.join(File.pathSeparator) + '\n'
