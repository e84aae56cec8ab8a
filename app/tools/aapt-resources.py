#!/usr/bin/env python3
"""Compile app + library resources with Debian's aapt (v1), generate R.java for the app package and
every library package (--extra-packages), write the resource apk and Robolectric's
com/android/tools/test_config.properties.

Library res/ from AARs is written for aapt2; aapt1 needs these rewrites (done on a copy):
  * <id name="x"/>               -> <item type="id" name="x"/>
  * <macro name="m">V</macro>    -> removed, every @macro/m replaced by V (material >= 1.6)
  * duplicate <attr> inside one <declare-styleable> (constraintlayout 2.1.x) -> deduplicated
  * <attr format=".." name="android:x"/> (constraintlayout)  -> format dropped
  * <dimen name="x">30%</dimen> (material)                   -> <item type="dimen" format="fraction">
  * "@id/x" in layouts etc. (forward refs, material)         -> "@+id/x"
Link against android-all 14's jar (API 34 symbols: android:lStar, system_* colors); Debian's
framework-res.apk is API 29 and lacks them; aapt1 cannot read android-all 15's resources.arsc.
The app's own R packages (APP_PACKAGES) and stubs/res join the library ones.
usage: aapt-resources.py ROOT AAR_UNPACK_DIR FRAMEWORK_APK_OR_JAR OUT_DIR
"""
import os, re, shutil, subprocess, sys, time
basedir, aar_dir, framework, out = sys.argv[1:5]
t0 = time.time()
manifest = os.path.join(basedir, 'src/main/AndroidManifest.xml')
app_res = os.path.join(basedir, 'src/main/res')
stub_res = os.path.join(basedir, 'stubs/res')
# packages whose R the sources import besides the manifest's
APP_PACKAGES = ['com.torberio.scoop.presentation', 'com.torberio.scoop.data', 'com.torberio.scoop.domain',
                'com.gallelio', 'unnamed', 'com.lapism.searchview',
                'com.torberio.scoop.presentation.uikit']
gen = os.path.join(out, 'generated-sources/r')
work = os.path.join(out, 'lib-res')
apk = os.path.join(out, 'resources.ap_')
props_dir = os.path.join(out, 'generated-test-resources/robolectric/com/android/tools')

libs, packages, macros = [], [], {}
for name in sorted(os.listdir(aar_dir)):
    d = os.path.join(aar_dir, name)
    res = os.path.join(d, 'res')
    # the old support library's res clash with AndroidX's (same attrs, other formats); its R still comes
    if os.path.isdir(res) and any(os.scandir(res)) and not name.startswith('com.android.support.'):
        libs.append((name, res))
    rtxt = os.path.join(d, 'R.txt')
    if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
        m = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml')).read())
        if m and m.group(1) not in packages: packages.append(m.group(1))

MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
for _, res in libs:
    for root, _, files in os.walk(res):
        if os.path.basename(root).startswith('values'):
            for f in files:
                for k, v in MACRO.findall(open(os.path.join(root, f), encoding='utf-8').read()):
                    macros[k] = v.strip()
def expand(s):
    for _ in range(10):
        s2 = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], s)
        if s2 == s: return s
        s = s2
    return s

def dedupe_styleables(s):
    def fix(m):
        seen, lines = set(), []
        for a in re.findall(r'<attr\b[^>]*/>|<attr\b[^>]*>.*?</attr>', m.group(2), re.S):
            n = re.search(r'name="([^"]+)"', a).group(1)
            if n not in seen:
                seen.add(n); lines.append(a)
        return m.group(1) + '\n'.join(lines) + m.group(3)
    return re.sub(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', fix, s, flags=re.S)

shutil.rmtree(work, ignore_errors=True)
res_dirs = []
for name, res in libs:
    dst = os.path.join(work, name)
    shutil.copytree(res, dst)
    for root, _, files in os.walk(dst):
        for f in files:
            if not f.endswith('.xml'): continue
            p = os.path.join(root, f)
            s = open(p, encoding='utf-8').read()
            s2 = s
            if os.path.basename(root).startswith('values'):
                s2 = re.sub(r'<!--.*?-->', '', s2, flags=re.S)
                s2 = MACRO.sub('', s2)
                s2 = re.sub(r'<id\s+name="([^"]+)"\s*(?:/>|>\s*</id>)', r'<item type="id" name="\1"/>', s2)
                s2 = dedupe_styleables(s2)
                # <dimen>30%</dimen> (material): aapt1 wants an explicit fraction item
                s2 = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([-\d.]+%p?)\s*</dimen>',
                            r'<item name="\1" type="dimen" format="fraction">\2</item>', s2)
                # <attr format=".." name="android:x"/> = redefinition of a framework attr for aapt1
                s2 = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', s2)
                s2 = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', s2)
            else:
                # aapt2 accepts forward @id/x refs that another file creates; aapt1 wants @+id/x
                s2 = s2.replace('"@id/', '"@+id/')
            if '@macro/' in s2: s2 = expand(s2)
            if s2 != s: open(p, 'w', encoding='utf-8').write(s2)
    res_dirs.append(dst)

shutil.rmtree(gen, ignore_errors=True); os.makedirs(gen)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', manifest, '-I', framework, '-J', gen, '-F', apk, '-S', app_res]
if os.path.isdir(stub_res) and any(os.scandir(stub_res)): cmd += ['-S', stub_res]
for d in res_dirs: cmd += ['-S', d]
# the libraries' assets (pdfbox-android's font and cmap data) and the app's go into the apk, as the Android build merges them
assets = os.path.join(out, 'assets')
shutil.rmtree(assets, ignore_errors=True)
for name in sorted(os.listdir(aar_dir)):
    if os.path.isdir(os.path.join(aar_dir, name, 'assets')):
        shutil.copytree(os.path.join(aar_dir, name, 'assets'), assets, dirs_exist_ok=True)
if os.path.isdir(os.path.join(basedir, 'src/main/assets')):
    shutil.copytree(os.path.join(basedir, 'src/main/assets'), assets, dirs_exist_ok=True)
if os.path.isdir(assets): cmd += ['-A', assets]
cmd += ['--extra-packages', ':'.join(APP_PACKAGES)]
r = subprocess.run(cmd, capture_output=True, text=True)
if r.returncode != 0:
    sys.stderr.write(r.stdout + r.stderr); sys.exit('aapt failed')

# A library's R (its classes.jar has none) is the app's R under the library's package: each of its
# classes extends the app's, so that the JVM finds every static field by inheritance without a
# full copy of the symbols per library.
pkg = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
app_r = os.path.join(gen, pkg.replace('.', '/'), 'R.java')
src = open(app_r, encoding='utf-8').read()
open(app_r, 'w', encoding='utf-8').write(src.replace('public static final class ', 'public static class '))
types = re.findall(r'public static final class (\w+) \{', src)
for lib in packages:
    if lib in APP_PACKAGES or lib == pkg: continue
    body = ''.join(f'    public static final class {t} extends {pkg}.R.{t} {{}}\n' for t in types)
    d = os.path.join(gen, lib.replace('.', '/'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write(f'package {lib};\n\npublic final class R {{\n{body}}}\n')

os.makedirs(props_dir, exist_ok=True)
with open(os.path.join(props_dir, 'test_config.properties'), 'w') as f:
    f.write(f'android_merged_manifest={manifest}\nandroid_resource_apk={apk}\nandroid_custom_package={pkg}\n')
print(f'aapt: {len(res_dirs)} library res dirs, {len(packages)} library R packages, {len(macros)} macros, '
      f'{time.time()-t0:.1f}s -> {apk}')
