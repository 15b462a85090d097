// Run by gmavenplus-plugin in phase generate-sources, before android-prepare.groovy.
// Copies into target/selected-sources the files of src/main/java that the build takes (all but those
// named in build-support/left-out.txt) and the stand-ins in stubs/java, and makes that folder the
// only main source root, for kotlinc and javac alike.
// left-out.txt: one path a line, relative to src/main/java; a line ending in '/' names a folder;
// '#' starts a comment.
import java.nio.file.Files
import java.nio.file.StandardCopyOption

def props = new Properties(); props.putAll(project.properties); props.putAll(session.userProperties)
File base = project.basedir
File listFile = new File((props['build.leftOut'] ?: new File(base, 'build-support/left-out.txt').path) as String)
List<String> leftOut = listFile.isFile() ? listFile.readLines('UTF-8').collect { it.replaceAll(/#.*/, '').trim() }.findAll { it } : []
Set<String> files = leftOut.findAll { !it.endsWith('/') } as Set
List<String> dirs = leftOut.findAll { it.endsWith('/') }

File out = new File(project.build.directory, 'selected-sources')
Set<String> wanted = [] as Set
def take = { File root, boolean filter ->
    if (!root.isDirectory()) return
    root.eachFileRecurse { f ->
        if (!f.isFile() || !(f.name.endsWith('.java') || f.name.endsWith('.kt'))) return
        String rel = root.toPath().relativize(f.toPath()).toString().replace('\\', '/')
        if (filter && (rel in files || dirs.any { rel.startsWith(it) })) return
        wanted << rel
        File dst = new File(out, rel)
        if (!dst.isFile() || dst.lastModified() != f.lastModified() || dst.length() != f.length()) {
            dst.parentFile.mkdirs()
            Files.copy(f.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES)
        }
    }
}
take(new File(base, 'src/main/java'), true)
take(new File(base, 'stubs/java'), false)
if (out.isDirectory()) out.eachFileRecurse { f ->
    if (f.isFile() && !(out.toPath().relativize(f.toPath()).toString().replace('\\', '/') in wanted)) f.delete()
}
project.compileSourceRoots.clear()
project.addCompileSourceRoot(out.path)
log.info("select-sources: ${wanted.size()} source files, ${leftOut.size()} entries left out")
