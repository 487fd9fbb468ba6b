#!/usr/bin/env python3
"""Post-processes aapt's R.java: puts back framework attrs newer than framework-res.apk (android:lStar) into
the styleables that declared them, makes R's inner classes non-final, and writes an R class for every
library package whose classes read their own R (each inner class extends the app's).
Usage: r_stubs.py <gen-dir> <app-package> <aars-dir> <missing-attrs.txt>"""
import os, re, sys

gen, pkg, aars, missing_file = sys.argv[1:5]
FW_IDS = {"lStar": 0x01010647}  # android.R.attr ids of attrs that framework-res.apk (API 29) lacks
r_path = os.path.join(gen, *pkg.split("."), "R.java")
src = open(r_path, encoding="utf-8").read()
missing = [l.strip() for l in open(missing_file) if l.strip()]

for attr in missing:
    if attr not in FW_IDS:
        print("warning: framework attr android:%s has no known id" % attr)
        continue
    attr_id = FW_IDS[attr]
    # styleables of AAR res that named this attr (read from the unpacked values files)
    styleables = set()
    for aar in os.listdir(aars):
        res = os.path.join(aars, aar, "res")
        if not os.path.isdir(res):
            continue
        for d in os.listdir(res):
            if not d.startswith("values"):
                continue
            for f in os.listdir(os.path.join(res, d)):
                txt = open(os.path.join(res, d, f), encoding="utf-8").read()
                for m in re.finditer(r'<declare-styleable name="([^"]+)">(.*?)</declare-styleable>', txt, re.S):
                    if re.search(r'<attr name="android:%s"' % attr, m.group(2)):
                        styleables.add(m.group(1))
    for st in styleables:
        m = re.search(r"public static final int\[\] %s = \{([^}]*)\};" % re.escape(st), src)
        if not m:
            continue
        ids = [int(x.strip(), 16) for x in m.group(1).split(",") if x.strip()]
        idx_re = re.compile(r"public static final int %s_(\w+)\s*=\s*(\d+);" % re.escape(st))
        fields = {name: ids[int(i)] for name, i in idx_re.findall(src)}
        fields["android_" + attr] = attr_id
        ids = sorted(set(ids + [attr_id]))
        src = src.replace(m.group(0), "public static final int[] %s = {\n            %s\n        };" % (
            st, ", ".join("0x%08x" % i for i in ids)))
        src = idx_re.sub("", src)
        decl = "".join("        public static final int %s_%s = %d;\n" % (st, n, ids.index(v)) for n, v in sorted(fields.items()))
        src = src.replace("public static final int[] %s = {" % st, decl + "        public static final int[] %s = {" % st, 1)

src = re.sub(r"public static final class (\w+)", r"public static class \1", src)
open(r_path, "w", encoding="utf-8").write(src)

inner = re.findall(r"public static class (\w+) \{", src)
done = {pkg}
for aar in sorted(os.listdir(aars)):
    man = os.path.join(aars, aar, "AndroidManifest.xml")
    rtxt = os.path.join(aars, aar, "R.txt")
    if not os.path.exists(man) or not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0:
        continue
    m = re.search(r'package="([^"]+)"', open(man, encoding="utf-8").read())
    if not m or m.group(1) in done:
        continue
    lib = m.group(1)
    done.add(lib)
    out = os.path.join(gen, *lib.split("."))
    os.makedirs(out, exist_ok=True)
    body = "".join("    public static final class %s extends %s.R.%s {}\n" % (c, pkg, c) for c in inner)
    open(os.path.join(out, "R.java"), "w").write("package %s;\n\npublic final class R {\n%s}\n" % (lib, body))
