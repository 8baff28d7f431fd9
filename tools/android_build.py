#!/usr/bin/env python3
"""The Android half of the Maven build, which Maven can't do alone.

  main: unpacks each main AAR's classes into target/classes; links every
        AAR's res/ with src/main/res in one aapt run into R (target/generated-sources/r) and the
        resource APK target/resources.ap_.
  test: unpacks the test AARs' classes into target/test-classes and writes the
        com/android/tools/test_config.properties that Robolectric reads.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "ke.co.myfuture"


def unpack_classes(aar, name, classes_dir):
    with zipfile.ZipFile(aar) as z:
        jars = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
        for jar in jars:
            tmp = os.path.join(TARGET, "aar-x", name + "-" + os.path.basename(jar))
            os.makedirs(os.path.dirname(tmp), exist_ok=True)
            with open(tmp, "wb") as f:
                f.write(z.read(jar))
            with zipfile.ZipFile(tmp) as j:
                for entry in j.namelist():
                    if entry.endswith("/") or entry.endswith("module-info.class") or entry == "META-INF/MANIFEST.MF":
                        continue
                    dest = entry
                    if entry.startswith("META-INF/") and entry.endswith(".kotlin_module"):
                        # kotlinc needs each module file; names repeat across AARs
                        dest = "META-INF/" + name + "-" + os.path.basename(entry)
                    dest = os.path.join(classes_dir, dest)
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    with open(dest, "wb") as f:
                        f.write(j.read(entry))


def fix_resources(src, dest):
    """aapt1 can't read a few newer forms in the AARs' resources; rewrite them."""
    for folder, _, names in os.walk(src):
        rel = os.path.relpath(folder, src)
        for name in names:
            data = open(os.path.join(folder, name), "rb").read()
            if name.endswith(".xml"):
                text = data.decode("utf-8")
                if rel.startswith("values"):
                    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                    text = re.sub(r'<declare-styleable.*?</declare-styleable>',
                                  lambda m: re.sub(r'<attr\s+format="[^"]*"\s+(name="android:)', r"<attr \1",
                                                   re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", m.group(0))),
                                  text, flags=re.S)
                else:
                    text = text.replace('"@id/', '"@+id/')
                data = text.encode("utf-8")
            os.makedirs(os.path.join(dest, rel), exist_ok=True)
            with open(os.path.join(dest, rel, name), "wb") as f:
                f.write(data)


def lstar_package():
    """androidx.core declares android:lStar (API 31), which this framework-res lacks."""
    base = os.path.join(TARGET, "aapt-lstar")
    apk = os.path.join(base, "lstar.apk")
    if os.path.exists(apk):
        return apk
    os.makedirs(os.path.join(base, "res", "values"), exist_ok=True)
    with open(os.path.join(base, "AndroidManifest.xml"), "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    with open(os.path.join(base, "res", "values", "public.xml"), "w") as f:
        f.write('<resources>\n  <attr name="lStar" format="float"/>\n'
                '  <public type="attr" name="lStar" id="0x01010647"/>\n</resources>\n')
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(base, "AndroidManifest.xml"),
                    "-S", os.path.join(base, "res"), "-F", apk], check=True)
    return apk


def link_resources(aars):
    res_dirs = [os.path.join(ROOT, "src", "main", "res")]
    packages = set()
    for aar, name in aars:
        with zipfile.ZipFile(aar) as z:
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            packages.add(re.search(r'package="([^"]+)"', manifest).group(1))
            if not any(n.startswith("res/") and not n.endswith("/") for n in z.namelist()):
                continue
            raw = os.path.join(TARGET, "aar-x", name + "-res-raw")
            fixed = os.path.join(TARGET, "aar-res", name)
            if not os.path.exists(fixed):
                shutil.rmtree(raw, ignore_errors=True)
                for entry in z.namelist():
                    if entry.startswith("res/") and not entry.endswith("/"):
                        z.extract(entry, raw)
                fix_resources(os.path.join(raw, "res"), fixed)
            res_dirs.append(fixed)
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
           "-I", FRAMEWORK, "-I", lstar_package(), "-J", gen, "-F", os.path.join(TARGET, "resources.ap_")]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    for d in res_dirs:
        cmd += ["-S", d]
    subprocess.run(cmd, check=True)
    # One app R whose nested classes the libraries' R classes extend, so that a library's field
    # reads resolve through the superclass.
    app_r = os.path.join(gen, *PACKAGE.split("."), "R.java")
    text = open(app_r).read().replace("public static final class", "public static class")
    open(app_r, "w").write(text)
    kinds = re.findall(r"public static class (\w+)", text)
    for package in sorted(packages - {PACKAGE}):
        path = os.path.join(gen, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        body = "".join("    public static final class %s extends %s.R.%s {}\n" % (k, PACKAGE, k) for k in kinds)
        open(path, "w").write("package %s;\n\npublic final class R {\n%s}\n" % (package, body))


def main(phase):
    if phase == "main":
        folder = os.path.join(TARGET, "aar", "main")
        aars = [(os.path.join(folder, n), n[:-4]) for n in sorted(os.listdir(folder)) if n.endswith(".aar")]
        classes = os.path.join(TARGET, "classes")
        marker = os.path.join(TARGET, "aar-x", "main.unpacked")
        if not os.path.exists(marker):
            for aar, name in aars:
                unpack_classes(aar, name, classes)
            open(marker, "w").close()
        link_resources(aars)
    else:
        folder = os.path.join(TARGET, "aar", "test")
        classes = os.path.join(TARGET, "test-classes")
        for n in sorted(os.listdir(folder)):
            if n.endswith(".aar"):
                unpack_classes(os.path.join(folder, n), n[:-4], classes)
        config = os.path.join(classes, "com", "android", "tools", "test_config.properties")
        os.makedirs(os.path.dirname(config), exist_ok=True)
        with open(config, "w") as f:
            f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src", "main", "AndroidManifest.xml"))
            f.write("android_merged_resources=%s\n" % os.path.join(ROOT, "src", "main", "res"))
            f.write("android_merged_assets=%s\n" % os.path.join(ROOT, "src", "main", "assets"))
            f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
            f.write("android_custom_package=%s\n" % PACKAGE)


if __name__ == "__main__":
    main(sys.argv[1])
