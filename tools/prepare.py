#!/usr/bin/env python3
"""Maven's generate-sources step (pom.xml runs it): everything the Android Gradle plugin would do before javac.

1. Links src/main/java, less the files and folders named on left-out.txt, into target/sources (the compiled tree).
2. Unpacks each AAR that target/aar-classpath.txt lists: its classes.jar and libs/*.jar into target/classes
   (test-only AARs into target/test-aar-classes), its res/ rewritten where Debian's aapt v1 can't read it.
3. Runs aapt on src/main/res and the libraries' res into target/resources.ap_ (what Robolectric loads) and
   target/aapt/R.txt, then writes one R class a package from R.txt: each library's R with its own symbols,
   the app's packages with all of them (app.mad.libs.domain.R is in the tree and is left alone).
4. Links stubs/server (test code in package stubs.server: the local servers) as target/test-stubs/stubs/server, a source
   root whose folders match the packages, as kotlinc needs to read the Java sources there.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
TARGET = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "app.mad.libs.mageclient"
# Packages of the app whose R the code imports; each gets every symbol.
APP_R_PACKAGES = [APP_PACKAGE, "app.mad.libs.uicomponents", "app.mad.libs.cropimageview",
                  "za.com.renlenia", "app.mad.libs.mageplatform"]
# Scopes whose AARs only the tests see.
TEST_ONLY = ("/androidx/test/",)


def left_out():
    """Paths (files, or folders ending in /) on left-out.txt; '#' starts the reason."""
    out = []
    with open(os.path.join(ROOT, "left-out.txt")) as f:
        for line in f:
            path = line.split("#", 1)[0].strip()
            if path:
                out.append(path)
    return out


def link_sources():
    src = os.path.join(ROOT, "src/main/java")
    dest = os.path.join(TARGET, "sources")
    skip = left_out()
    files = {p for p in skip if not p.endswith("/")}
    folders = tuple(p for p in skip if p.endswith("/"))
    wanted = set()
    for d, _, names in os.walk(src):
        for n in names:
            rel = os.path.relpath(os.path.join(d, n), ROOT)
            if rel in files or rel.startswith(folders) or not n.endswith((".kt", ".java")):
                continue
            wanted.add(os.path.relpath(os.path.join(d, n), src))
    have = set()
    for d, _, names in os.walk(dest):
        for n in names:
            have.add(os.path.relpath(os.path.join(d, n), dest))
    for rel in have - wanted:
        os.remove(os.path.join(dest, rel))
    for rel in wanted - have:
        os.makedirs(os.path.dirname(os.path.join(dest, rel)), exist_ok=True)
        os.symlink(os.path.join(src, rel), os.path.join(dest, rel))
    print("prepare: %d source files compiled, %d left out" % (len(wanted), sum(1 for _ in skip)))


def link_test_stubs():
    link = os.path.join(TARGET, "test-stubs", "stubs", "server")
    if not os.path.islink(link):
        os.makedirs(os.path.dirname(link), exist_ok=True)
        os.symlink(os.path.join(ROOT, "stubs", "server"), link)


def unpack(jar, into):
    with zipfile.ZipFile(jar) as z:
        for info in z.infolist():
            if info.is_dir() or not info.filename.endswith((".class", ".kotlin_module")):
                continue
            path = os.path.join(into, info.filename)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(z.read(info))


VERSIONED = re.compile(r"-v(\d+)$")


def fix_res(res, fixed):
    """Copies an AAR's res/, rewritten where aapt v1 (API 29) rejects newer syntax."""
    for d in os.listdir(res):
        m = VERSIONED.search(d)
        if m and int(m.group(1)) > 29:
            continue
        os.makedirs(os.path.join(fixed, d), exist_ok=True)
        for n in os.listdir(os.path.join(res, d)):
            src, dst = os.path.join(res, d, n), os.path.join(fixed, d, n)
            if not n.endswith(".xml"):
                shutil.copyfile(src, dst)
                continue
            text = open(src, encoding="utf-8").read()
            if d.startswith("values"):
                text = re.sub(r"<id name=", '<item type="id" name=', text)
                text = re.sub(r'<attr format="[^"]*" (name="android:)', r"<attr \1", text)
                text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
                text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                              r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
            else:
                text = text.replace('"@id/', '"@+id/')
            with open(dst, "w", encoding="utf-8") as f:
                f.write(text)


def unpack_aars():
    listing = open(os.path.join(TARGET, "aar-classpath.txt")).read().strip()
    aars = [p for p in listing.split(os.pathsep) if p]
    libs = []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        out = os.path.join(TARGET, "aar", name)
        test_only = any(t in aar for t in TEST_ONLY)
        classes = os.path.join(TARGET, "test-aar-classes" if test_only else "classes")
        stamp = os.path.join(out, ".unpacked")
        if not (os.path.exists(stamp) and os.path.exists(os.path.join(classes, ".aar-" + name))):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            for jar in [os.path.join(out, "classes.jar")] + [os.path.join(out, "libs", j) for j in
                                                           (os.listdir(os.path.join(out, "libs")) if os.path.isdir(os.path.join(out, "libs")) else [])]:
                if os.path.exists(jar):
                    unpack(jar, classes)
            if os.path.isdir(os.path.join(out, "res")):
                fix_res(os.path.join(out, "res"), os.path.join(out, "res-fixed"))
            open(stamp, "w").close()
            os.makedirs(classes, exist_ok=True)
            open(os.path.join(classes, ".aar-" + name), "w").close()
        if test_only:
            continue
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        symbols = os.path.join(out, "R.txt")
        res = os.path.join(out, "res-fixed")
        libs.append((package, symbols if os.path.exists(symbols) else None, res if os.path.isdir(res) else None))
    return libs


def run_aapt(libs):
    out = os.path.join(TARGET, "aapt")
    os.makedirs(os.path.join(out, "java"), exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           "-I", FRAMEWORK, "-J", os.path.join(out, "java"), "--output-text-symbols", out, "-F", os.path.join(TARGET, "resources.ap_")]
    if os.path.isdir(os.path.join(ROOT, "src/main/res")):
        cmd += ["-S", os.path.join(ROOT, "src/main/res")]
    for _, _, res in libs:
        if res:
            cmd += ["-S", res]
    if os.path.isdir(os.path.join(ROOT, "src/main/assets")):
        cmd += ["-A", os.path.join(ROOT, "src/main/assets")]
    subprocess.run(cmd, check=True)
    return os.path.join(out, "R.txt")


def read_symbols(path):
    """R.txt: {(type, name): (java type, value)} in file order."""
    symbols = {}
    with open(path) as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, symbols, names, gen):
    by_type = {}
    for key in (names if names is not None else symbols):
        if key in symbols:
            by_type.setdefault(key[0], []).append(key)
    lines = ["/* Written by tools/prepare.py from aapt's R.txt. */", "package %s;" % package, "",
             "public final class R {"]
    for t in sorted(by_type):
        lines.append("  public static final class %s {" % t)
        for key in by_type[t]:
            jtype, value = symbols[key]
            if jtype == "int[]":
                value = "{ %s }" % value.strip("{} ")
            lines.append("    public static final %s %s = %s;" % (jtype, key[1], value))
        lines.append("  }")
    lines.append("}")
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write("\n".join(lines) + "\n")


def main():
    link_sources()
    link_test_stubs()
    libs = unpack_aars()
    symbols = read_symbols(run_aapt(libs))
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    written = set()
    for package in APP_R_PACKAGES:
        write_r(package, symbols, None, gen)
        written.add(package)
    names = {}
    for package, txt, _ in libs:
        if package not in written and txt:
            names.setdefault(package, {}).update(read_symbols(txt))
    for package, own in names.items():
        write_r(package, symbols, list(own), gen)
        written.add(package)
    print("prepare: %d resource symbols, %d R classes" % (len(symbols), len(written)))


if __name__ == "__main__":
    main()
