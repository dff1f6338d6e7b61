#!/usr/bin/env python3
"""Android part of the Maven build (run by exec-maven-plugin in generate-sources).

Unpacks each AAR that maven-dependency-plugin copied to target/aars, puts its classes into target/classes, runs
Debian's aapt over the app's resources and the AARs' resources (one R with final ids in every package listed),
copies R to R2 for the merged library modules whose ButterKnife code uses R2, and writes Robolectric's
test_config.properties.
"""
import os
import re
import subprocess
import sys
import zipfile

# Packages of the merged library modules that have their own R, and those among them whose code uses R2.
LIBRARY_PACKAGES = [
    "com.solderel.epc",
    "com.solderel.userregisterlibrary",
    "com.solderel.vin",
    "com.minovel.vincode",
    "com.talrelor.library",
    "valvaria.library.selectcarstyle",
    "valvaria.library.selectcarstyle1",
]
R2_PACKAGES = [
    "com.solderel.epc",
    "com.solderel.userregisterlibrary",
    "valvaria.library.selectcarstyle",
    "valvaria.library.selectcarstyle1",
]
FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"


def unpack_aars(target):
    aars = os.path.join(target, "aars")
    unpacked = os.path.join(target, "aars-unpacked")
    classes = os.path.join(target, "classes")
    os.makedirs(classes, exist_ok=True)
    res_dirs, packages = [], []
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not name.endswith(".aar"):
            continue
        out = os.path.join(unpacked, name[:-4])
        with zipfile.ZipFile(os.path.join(aars, name)) as aar:
            aar.extractall(out)
        jars = [os.path.join(out, "classes.jar")]
        libs = os.path.join(out, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for jar in jars:
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/")])
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
            with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as f:
                packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
    return res_dirs, packages


def main():
    base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
    target = os.path.join(base, "target")
    manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
    assets = os.path.join(base, "src", "main", "assets")
    gen = os.path.join(target, "generated-sources", "r")
    apk = os.path.join(target, "resources.ap_")
    res_dirs, packages = unpack_aars(target)
    os.makedirs(gen, exist_ok=True)
    os.makedirs(assets, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest,
           "-S", os.path.join(base, "src", "main", "res")]
    for res in res_dirs:
        cmd += ["-S", res]
    cmd += ["-A", assets, "-I", FRAMEWORK_RES, "-J", gen,
            "--extra-packages", ":".join(packages + LIBRARY_PACKAGES), "-F", apk]
    subprocess.run(cmd, check=True)
    for package in R2_PACKAGES:
        folder = os.path.join(gen, *package.split("."))
        with open(os.path.join(folder, "R.java"), encoding="utf-8") as f:
            text = f.read()
        with open(os.path.join(folder, "R2.java"), "w", encoding="utf-8") as f:
            f.write(text.replace("public final class R {", "public final class R2 {"))
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n"
                % (apk, manifest, assets))


if __name__ == "__main__":
    main()
