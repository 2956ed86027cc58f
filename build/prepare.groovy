// Runs at Maven's initialize phase (gmavenplus, which resolves the test scope).
// 1. Unzips each resolved AAR under target/aars and points the artifact at its classes.jar,
//    so that kotlinc, javac and surefire see the AAR classes.
// 2. Links the files named in build/parts/*.txt into target/selected-src: only they are compiled.
// 3. Runs Debian's aapt over src/main/res and the AARs' res: R.java for the app's own R packages
//    and for each AAR package, and the resource apk that Robolectric reads.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.nio.file.*
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def aarRoot = new File(target, 'aars')
def log = { String s -> println("[prepare] " + s) }

// ---- 1. AARs -------------------------------------------------------------------------------
def aars = []
project.artifacts.each { a ->
    if (a.type != 'aar') return
    def dir = new File(aarRoot, "${a.groupId}_${a.artifactId}")
    def stamp = new File(dir, '.stamp')
    if (!stamp.exists() || stamp.text != a.file.path) {
        dir.deleteDir(); dir.mkdirs()
        def zip = new ZipFile(a.file)
        zip.entries().each { e ->
            def out = new File(dir, e.name)
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            out.withOutputStream { o -> o << zip.getInputStream(e) }
        }
        zip.close()
        fixAarRes(new File(dir, 'res'))
        stamp.text = a.file.path
    }
    def jar = new File(dir, 'classes.jar')
    def h = new DefaultArtifactHandler('aar')
    h.addedToClasspath = true
    h.extension = 'aar'
    h.language = 'java'
    a.artifactHandler = h
    a.file = jar
    aars << [artifact: a, dir: dir]
}

def fixAarRes(File res) {
    if (!res.exists()) return
    res.listFiles().each { d ->
        def m = (d.name =~ /-v(\d+)/)
        if (m.find() && (m.group(1) as int) > 29) { d.deleteDir(); return }
        d.listFiles().findAll { it.name.endsWith('.xml') }.each { f ->
            def t = f.getText('UTF-8'); def o = t
            t = t.replaceAll(/<id name=/, '<item type="id" name=')
            t = t.replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1')
            t = t.replaceAll(/<attr\s+format="[^"]*"\s+(name="android:[^"]+")/, '<attr $1')
            t = t.replaceAll(/<dimen name="([^"]+)">(-?[0-9.]+)%<\/dimen>/, '<item type="fraction" name="$1">$2%</item>')
            if (t != o) f.setText(t, 'UTF-8')
        }
    }
}

// ---- 2. selected sources -------------------------------------------------------------------
def javaRoot = new File(base, 'src/main/java').toPath()
def sel = new File(target, 'selected-src')
sel.deleteDir(); sel.mkdirs()
def seen = new HashSet()
// build/hold.txt: files that compile in their part's branch but not yet beside the other parts.
def hold = new File(base, 'build/hold.txt')
if (hold.exists()) hold.eachLine { l -> if (l.trim() && !l.startsWith('#')) seen << l.trim() }
def held = seen.size()
new File(base, 'build/parts').listFiles().findAll { it.name.endsWith('.txt') }.sort().each { lst ->
    lst.eachLine { line ->
        def p = line.trim()
        if (!p || p.startsWith('#') || !seen.add(p)) return
        def src = javaRoot.resolve(p)
        if (!Files.exists(src)) throw new IllegalStateException("${lst.name}: no file ${p}")
        def dst = sel.toPath().resolve(p)
        Files.createDirectories(dst.parent)
        Files.createSymbolicLink(dst, src.toAbsolutePath())
    }
}
log "selected ${seen.size() - held} source files (${held} held)"

// ---- 3. resources --------------------------------------------------------------------------
def rOut = new File(target, 'generated-sources/r')
def apk = new File(target, 'resources.ap_')
def resDirs = [new File(base, 'src/main/res')] + aars.collect { new File(it.dir, 'res') }.findAll { it.exists() }
def idsDir = new File(target, 'aapt/ids/values'); idsDir.mkdirs()
def ids = new TreeSet()
resDirs.each { r ->
    r.eachFileRecurse { f ->
        if (f.name.endsWith('.xml')) (f.getText('UTF-8') =~ /@\+id\/([A-Za-z0-9_.]+)/).each { ids << it[1] }
    }
}
new File(idsDir, 'ids.xml').setText('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
        ids.collect { "  <item type=\"id\" name=\"${it}\"/>" }.join('\n') + '\n</resources>\n', 'UTF-8')
def appPackages = new File(base, 'build/r-packages.txt').readLines()*.trim().findAll { it && !it.startsWith('#') }
rOut.deleteDir(); rOut.mkdirs()
def symDir = new File(target, 'aapt'); symDir.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path]
resDirs.each { cmd += ['-S', it.path] }
cmd += ['-S', idsDir.parentFile.path, '-I', '/usr/share/android-framework-res/framework-res.apk',
        '-F', apk.path, '-J', rOut.path, '--output-text-symbols', symDir.path]
if (appPackages) cmd += ['--extra-packages', appPackages.join(':')]
def proc = cmd.execute()
def err = new StringBuffer(); proc.consumeProcessErrorStream(err); proc.inputStream.text
if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed:\n" + err)
log "aapt: ${apk.length()} bytes"

// R for each AAR package, trimmed to the symbols of its R.txt, values from the app's table.
def table = [:]  // "type name" -> line
new File(symDir, 'R.txt').eachLine { l ->
    def p = l.split(' ', 4)
    if (p.length == 4) table["${p[1]} ${p[2]}"] = p
}
def done = new HashSet(appPackages + ['com.application.zomato'])
aars.each { a ->
    def rtxt = new File(a.dir, 'R.txt'); def man = new File(a.dir, 'AndroidManifest.xml')
    if (!rtxt.exists() || !man.exists()) return
    def pkg = (man.text =~ /package="([^"]+)"/)[0][1]
    if (!done.add(pkg)) return
    def byType = new TreeMap()
    rtxt.eachLine { l ->
        def p = l.split(' ', 4); if (p.length < 4) return
        def t = table["${p[1]} ${p[2]}"]; if (!t) return
        byType.computeIfAbsent(p[1], { [] }) << t
    }
    def sb = new StringBuilder("package ${pkg};\n\npublic final class R {\n")
    byType.each { type, rows ->
        sb << "  public static final class ${type} {\n"
        rows.each { t ->
            if (t[0] == 'int[]') sb << "    public static final int[] ${t[2]} = ${t[3]};\n"
            else sb << "    public static final int ${t[2]} = ${t[3]};\n"
        }
        sb << "  }\n"
    }
    sb << "}\n"
    def f = new File(rOut, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs(); f.text = sb.toString()
}

// Robolectric finds the resources through this file.
def cfg = new File(target, 'test-classes/com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = "android_resource_apk=${apk.path}\nandroid_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').path}\nandroid_custom_package=com.application.zomato\n"
