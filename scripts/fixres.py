#!/usr/bin/env python3
"""Copies each unpacked AAR's res/ into target/aapt/res/<aar>/res, rewritten for Debian's AAPT1.
Usage: fixres.py <aars-dir> <out-dir> <fw-attrs.txt>. Prints the AAR dirs that got a res copy."""
import os, re, shutil, sys

MAX_API = 29
aars, out, fw_attrs_file = sys.argv[1:4]
fw_attrs = set(l.strip() for l in open(fw_attrs_file) if l.strip())


def api_of(dirname):
    m = re.search(r"-v(\d+)(?:-|$)", dirname)
    return int(m.group(1)) if m else 0


macros = {}
for aar in sorted(os.listdir(aars)):
    res = os.path.join(aars, aar, "res")
    if not os.path.isdir(res):
        continue
    for d in os.listdir(res):
        if d.startswith("values"):
            for f in os.listdir(os.path.join(res, d)):
                txt = open(os.path.join(res, d, f), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', txt):
                    macros[m.group(1)] = m.group(2).strip()


def inline_macros(txt):
    for _ in range(3):
        txt = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), txt)
    return txt


missing_attrs = set()
for aar in sorted(os.listdir(aars)):
    res = os.path.join(aars, aar, "res")
    if not os.path.isdir(res) or not os.listdir(res):
        continue
    dst = os.path.join(out, aar, "res")
    shutil.rmtree(dst, ignore_errors=True)
    for d in sorted(os.listdir(res)):
        if api_of(d) > MAX_API:
            continue
        os.makedirs(os.path.join(dst, d), exist_ok=True)
        for f in os.listdir(os.path.join(res, d)):
            src = os.path.join(res, d, f)
            target = os.path.join(dst, d, f)
            if not f.endswith(".xml"):
                shutil.copyfile(src, target)
                continue
            txt = open(src, encoding="utf-8").read()
            if d.startswith("values"):
                txt = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", txt)
                txt = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', txt)
                txt = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', txt)
                txt = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', txt)
                txt = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', txt)
                txt = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', txt)

                def drop_unknown(m):
                    name = m.group(1)
                    if name not in fw_attrs:
                        missing_attrs.add(name)
                        return ""
                    return m.group(0)
                txt = re.sub(r'<attr name="android:([A-Za-z0-9_]+)"\s*/>', drop_unknown, txt)
            else:
                txt = txt.replace('"@id/', '"@+id/')
            txt = inline_macros(txt)
            open(target, "w", encoding="utf-8").write(txt)
    print(aar)
with open(os.path.join(out, "missing-attrs.txt"), "w") as f:
    f.write("\n".join(sorted(missing_attrs)) + "\n")
