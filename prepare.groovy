// Runs at generate-sources (pom.xml). Maven puts no AAR on a class path and has no aapt step, so this:
// 1. unpacks each AAR's classes.jar into target/classes (test-scope AARs into target/test-classes),
//    and its res/ into target/aar-res/<artifact>, noting its package for R;
// 2. copies src/main/java to target/main-src, less the pom's exclusion list;
// 3. runs Debian's aapt on the manifest, the app's res and assets and the AARs' res: R.java for the app
//    and each AAR package, and the resource apk that Robolectric reads (test_config.properties).
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream

File base = project.basedir
File target = new File(project.build.directory)
File aarRes = new File(target, 'aar-res')
List<File> resDirs = [new File(base, 'src/main/res')]
List<String> packages = []
int n = 0
project.artifacts.findAll { it.type == 'aar' }.sort { it.artifactId }.each { a ->
  File dest = new File(a.scope == 'test' ? project.build.testOutputDirectory : project.build.outputDirectory)
  File res = new File(aarRes, a.artifactId)
  new ZipFile(a.file).withCloseable { aar ->
    aar.entries().findAll { it.name == 'classes.jar' || (it.name ==~ /libs\/[^\/]+\.jar/) }.each { inner ->
      new ZipInputStream(aar.getInputStream(inner)).withCloseable { jar ->
        for (ZipEntry e = jar.nextEntry; e != null; e = jar.nextEntry) {
          File out = new File(dest, e.name)
          if (e.directory || out.exists() || e.name.startsWith('META-INF/')) continue
          out.parentFile.mkdirs()
          out.withOutputStream { os -> os << jar }
          n++
        }
      }
    }
    if (a.scope == 'test') return
    def resEntries = aar.entries().findAll { !it.directory && it.name.startsWith('res/') }
    if (resEntries.isEmpty()) return
    if (!res.exists()) {
      resEntries.each { e ->
        File out = new File(res, e.name)
        out.parentFile.mkdirs()
        aar.getInputStream(e).withCloseable { is -> out.withOutputStream { os -> os << is } }
      }
    }
    resDirs << new File(res, 'res')
    packages << (aar.getInputStream(aar.getEntry('AndroidManifest.xml')).text =~ /package="([^"]+)"/)[0][1]
  }
}
log.info("prepare: ${n} class files from AARs")

// sources less the exclusion list
File src = new File(base, 'src/main/java')
File mainSrc = new File(target, 'main-src')
Set<String> excluded = project.properties['excluded.sources'].readLines()*.trim().findAll { it }
mainSrc.deleteDir()
src.eachFileRecurse { f ->
  if (!f.file) return
  String rel = src.toPath().relativize(f.toPath()).toString()
  if (excluded.contains(rel)) return
  File out = new File(mainSrc, rel)
  out.parentFile.mkdirs()
  Files.copy(f.toPath(), out.toPath())
}
log.info("prepare: ${excluded.size()} source files excluded")

// R and the resource apk
File gen = new File(target, 'generated-sources/r')
gen.deleteDir()
gen.mkdirs()
File apk = new File(target, 'resources.ap_')
List<String> cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
                    '-M', new File(base, 'src/main/AndroidManifest.xml').path,
                    '-I', project.properties['android.jar'], '-J', gen.path, '-F', apk.path,
                    '--extra-packages', packages.unique().join(':')]
resDirs.findAll { it.exists() }.each { cmd += ['-S', it.path] }
File assets = new File(base, 'src/main/assets')
if (assets.exists()) cmd += ['-A', assets.path]
Process p = cmd.execute()
p.consumeProcessOutput(System.out, System.err)
if (p.waitFor() != 0) throw new IllegalStateException('aapt failed: ' + cmd.join(' '))

File config = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_resource_apk=${apk.path}
android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').path}
android_merged_assets=${assets.path}
android_custom_package=com.cyvofen.client.teenage
"""
