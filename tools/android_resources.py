#!/usr/bin/env python3
"""Build step (run by the pom in generate-resources): what the Android Gradle plugin would do.

- unpacks the classes of each AAR into target/classes (test-only AARs into target/test-classes);
- copies each AAR's res/ and rewrites what Debian's aapt (v1) does not read from aapt2-era files;
- makes a small package 'android' with the framework resources newer than framework-res.apk
  (API 29) that the resources use, with their real ids read from android-all;
- pins the app's resources named in the hand-held R$ tables to those tables' ids (public.xml);
- runs aapt: R.java for the manifest's package, every package the code imports R from and every
  AAR's package, and the resource APK target/resources.ap_ that Robolectric loads.
A stamp skips all of it when nothing it reads has changed.
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# Packages whose R the code imports, besides the manifest's own.
CODE_PACKAGES = ['com.coloros.video', 'com.heytap.nearx.uikit', 'com.heytap.browser.player.ui',
                 'com.ixtavio.overseas.ad.cmn.base', 'com.ixtavio.overseas.ad.biz.mix',
                 'com.ixtavio.overseas.ad.biz.third.nv']
# Hand-held id tables whose values the generated R must keep.
PINNED_TABLES = ['src/main/java/com/sys/video', 'src/main/java/com/heytap/nearx/uikit',
                 'src/main/java/com/heytap/browser/common/tools']


def read_list(name):
    path = os.path.join(T, name)
    return [p for p in open(path).read().strip().split(os.pathsep) if p] if os.path.exists(path) else []


def stamp_of(paths):
    h = hashlib.sha256()
    for base in paths:
        for f in sorted(glob.glob(base, recursive=True)):
            if os.path.isfile(f):
                h.update(f.encode())
                h.update(open(f, 'rb').read())
    return h.hexdigest()


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                tmp = os.path.join(T, 'aar-tmp.jar')
                with open(tmp, 'wb') as out:
                    out.write(z.read(name))
                with zipfile.ZipFile(tmp) as j:
                    for entry in j.namelist():
                        if entry.endswith('.class'):
                            j.extract(entry, dest)


def fix_values(text):
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    text = re.sub(r'<item name="([^"]+)" type="dimen">(-?[0-9.]+%)</item>', r'<item type="dimen" name="\1" format="fraction">\2</item>', text)

    def styleable(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr\b[^>]*\bname="([^"]+)"', line)
            if a:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
                if a.group(1).startswith('android:'):
                    line = re.sub(r'\s+format="[^"]*"', '', line)
            out.append(line)
        return '\n'.join(out)
    return re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', styleable, text, flags=re.S)


def copy_res(src, dest):
    # <macro name="m">@x</macro>: inline each macro where it is used.
    macros = {}
    for f in glob.glob(os.path.join(src, 'values*', '*.xml')):
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()))
    inline = lambda text: re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
    for dirpath, _, files in os.walk(src):
        for f in files:
            s = os.path.join(dirpath, f)
            d = os.path.join(dest, os.path.relpath(s, src))
            os.makedirs(os.path.dirname(d), exist_ok=True)
            if f.endswith('.xml'):
                text = inline(open(s, encoding='utf-8').read())
                kind = os.path.basename(dirpath).split('-')[0]
                if kind == 'values':
                    text = fix_values(text)
                else:
                    text = text.replace('"@id/', '"@+id/')
                open(d, 'w', encoding='utf-8').write(text)
            else:
                shutil.copyfile(s, d)


def android_all_jar():
    for p in read_list('classpath.txt'):
        if 'android-all' in p:
            return p
    sys.exit('android-all is not on the class path')


def framework_stub(res_dirs):
    """Package 'android' with the framework resources newer than framework-res.apk."""
    dump = subprocess.run(['aapt', 'd', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    have = set(re.findall(r'spec resource 0x[0-9a-f]+ android:([a-z]+/[A-Za-z0-9_.]+)', dump))
    used = set()
    for d in res_dirs:
        for f in glob.glob(os.path.join(d, '**', '*.xml'), recursive=True):
            text = open(f, encoding='utf-8').read()
            used.update(re.findall(r'[?@]android:(attr|color|dimen|style|drawable|string|integer|bool)/([A-Za-z0-9_.]+)', text))
            used.update(('attr', a) for a in re.findall(r'(?:name|parent)="android:([A-Za-z0-9_]+)"', text))
            used.update(('attr', a) for a in re.findall(r'\sandroid:([A-Za-z0-9_]+)=', text))
    missing = sorted((t, n) for t, n in used if t + '/' + n not in have)
    ids = {}
    for t in sorted({t for t, _ in missing}):
        out = subprocess.run(['javap', '-constants', '-cp', android_all_jar(), 'android.R$' + t],
                             capture_output=True, text=True).stdout
        for n, v in re.findall(r'static final int (\w+) = (-?\d+);', out):
            ids[(t, n)] = int(v)
    base = os.path.join(T, 'android-stub')
    shutil.rmtree(base, ignore_errors=True)
    os.makedirs(os.path.join(base, 'res', 'values'))
    open(os.path.join(base, 'AndroidManifest.xml'), 'w').write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    items, publics = [], []
    for t, n in missing:
        key = (t, n.replace('.', '_'))
        if key not in ids:
            continue
        value = {'attr': '<attr name="%s" format="float|color|dimension|reference|string|integer|boolean|enum"/>',
                 'color': '<color name="%s">#ff000000</color>', 'dimen': '<dimen name="%s">0dp</dimen>',
                 'style': '<style name="%s"/>', 'string': '<string name="%s"></string>',
                 'integer': '<integer name="%s">0</integer>', 'bool': '<bool name="%s">false</bool>',
                 'drawable': '<drawable name="%s">#00000000</drawable>'}[t] % n
        items.append('  ' + value)
        publics.append('  <public type="%s" name="%s" id="0x%08x"/>' % (t, n, ids[key]))
    open(os.path.join(base, 'res', 'values', 'values.xml'), 'w').write(
        '<resources>\n' + '\n'.join(items + publics) + '\n</resources>\n')
    apk = os.path.join(base, 'android-stub.apk')
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(base, 'AndroidManifest.xml'),
                    '-S', os.path.join(base, 'res'), '-F', apk], check=True)
    return apk


def pinned_ids(res_dir, dest):
    """public.xml for the app's resources that the hand-held R$ tables name."""
    names = {}
    for table in PINNED_TABLES:
        for f in glob.glob(os.path.join(ROOT, table, 'R$*.java')):
            t = re.match(r'R\$([a-z]+)', os.path.basename(f)).group(1)
            for n, v in re.findall(r'static final int (\w+) = (0x[0-9a-fA-F]+|\d+);', open(f, encoding='utf-8').read()):
                names.setdefault((t, n), int(v, 0))
    defined = set()
    for f in glob.glob(os.path.join(res_dir, '**', '*'), recursive=True):
        if not os.path.isfile(f):
            continue
        kind = os.path.basename(os.path.dirname(f)).split('-')[0]
        if kind == 'values':
            text = open(f, encoding='utf-8').read()
            for tag, n in re.findall(r'<(color|dimen|string|style|bool|integer|array|string-array|attr|declare-styleable|drawable)\s+name="([^"]+)"', text):
                defined.add(({'string-array': 'array', 'declare-styleable': 'styleable'}.get(tag, tag), n.replace('.', '_')))
            for t, n in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', text):
                defined.add((t, n))
        else:
            defined.add((kind, os.path.splitext(os.path.splitext(os.path.basename(f))[0])[0]))
            text = open(f, encoding='utf-8', errors='replace').read() if f.endswith('.xml') else ''
            defined.update(('id', n) for n in re.findall(r'@\+id/(\w+)', text))
    os.makedirs(os.path.join(dest, 'values'), exist_ok=True)
    lines = ['  <public type="%s" name="%s" id="0x%08x"/>' % (t, n, v)
             for (t, n), v in sorted(names.items()) if (t, n) in defined and t != 'styleable']
    # aapt counts an id as defined only from values, not from a layout's @+id.
    lines += ['  <item type="id" name="%s"/>' % n for (t, n) in sorted(names) if t == 'id' and (t, n) in defined]
    open(os.path.join(dest, 'values', 'public.xml'), 'w').write('<resources>\n' + '\n'.join(lines) + '\n</resources>\n')


def main():
    main_aars, test_aars = read_list('aars-main.txt'), read_list('aars-test.txt')
    stamp_file = os.path.join(T, 'android-resources.stamp')
    stamp = stamp_of([os.path.join(ROOT, 'src/main/res/**'), os.path.join(ROOT, 'src/main/assets/**'),
                      os.path.join(ROOT, 'src/main/AndroidManifest.xml'), os.path.abspath(__file__),
                      os.path.join(T, 'aars-*.txt')] + [os.path.join(ROOT, t, 'R$*.java') for t in PINNED_TABLES])
    if os.path.exists(stamp_file) and open(stamp_file).read() == stamp and os.path.exists(os.path.join(T, 'resources.ap_')) \
            and os.path.exists(os.path.join(T, 'classes', 'androidx')):
        return
    classes, test_classes = os.path.join(T, 'classes'), os.path.join(T, 'test-classes')
    for aar in main_aars:
        unpack_classes(aar, classes)
    for aar in test_aars:
        if aar not in main_aars:
            unpack_classes(aar, test_classes)
    res_root = os.path.join(T, 'aar-res')
    shutil.rmtree(res_root, ignore_errors=True)
    res_dirs, packages = [], []
    for aar in main_aars:
        name = os.path.splitext(os.path.basename(aar))[0]
        with zipfile.ZipFile(aar) as z:
            manifest = z.read('AndroidManifest.xml').decode('utf-8')
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
            if not any(n.startswith('res/') and not n.endswith('/') for n in z.namelist()):
                continue
            z.extractall(os.path.join(res_root, name + '-aar'), [n for n in z.namelist() if n.startswith('res/')])
        copy_res(os.path.join(res_root, name + '-aar', 'res'), os.path.join(res_root, name))
        shutil.rmtree(os.path.join(res_root, name + '-aar'))
        res_dirs.append(os.path.join(res_root, name))
    own_res = os.path.join(ROOT, 'src/main/res')
    pinned = os.path.join(T, 'pinned-res')
    shutil.rmtree(pinned, ignore_errors=True)
    pinned_ids(own_res, pinned)
    stub = framework_stub(res_dirs + [own_res])
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-S', pinned, '-S', own_res]
    for d in res_dirs:
        cmd += ['-S', d]
    if os.path.isdir(os.path.join(ROOT, 'src/main/assets')):
        cmd += ['-A', os.path.join(ROOT, 'src/main/assets')]
    cmd += ['-I', FRAMEWORK, '-I', stub, '--extra-packages', ':'.join(sorted(set(CODE_PACKAGES + packages))),
            '-J', gen, '-F', os.path.join(T, 'resources.ap_')]
    # aapt warns on every lookup of the stub's ids beyond API 29's tables; errors still show.
    run = subprocess.run(cmd, capture_output=True, text=True)
    sys.stderr.write(''.join(l + '\n' for l in run.stderr.splitlines() if 'ResourceType W' not in l and 'Package not found' not in l))
    if run.returncode:
        sys.exit('aapt failed')
    open(stamp_file, 'w').write(stamp)


if __name__ == '__main__':
    main()
