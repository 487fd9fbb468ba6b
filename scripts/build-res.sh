#!/usr/bin/env bash
# Generate-sources step of the Maven build: selects the app sources, unpacks the AARs (classes onto the
# class path, res to aapt), runs Debian's aapt for R and the resource apk, tells Robolectric where they are,
# and builds the stand-in native audio engine.
set -euo pipefail
base=$1
fwres=$2
t=$base/target
pkg=com.priretia.bluetoothlive

# 1. App sources: src/main/java minus the files listed in scripts/excluded-sources.txt.
rm -rf "$t/app-src"
mkdir -p "$t/app-src"
(cd "$base/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > "$t/all-sources.txt"
grep -v '^\s*#' "$base/scripts/excluded-sources.txt" | sed '/^\s*$/d' | sort > "$t/excluded.txt" || true
comm -23 "$t/all-sources.txt" "$t/excluded.txt" | while read -r f; do
  mkdir -p "$t/app-src/$(dirname "$f")"
  cp "$base/src/main/java/$f" "$t/app-src/$f"
done

# 2. AARs: classes into target/classes, res kept for aapt.
mkdir -p "$t/aars" "$t/classes"
for a in "$t"/aar-files/*.aar; do
  n=$(basename "$a" .aar)
  d=$t/aars/$n
  if [ ! -d "$d" ]; then
    mkdir -p "$d"
    unzip -q -o "$a" -d "$d"
  fi
  # Every run, since an incremental compile may delete class files it did not write.
  if [ -f "$d/classes.jar" ]; then unzip -q -n "$d/classes.jar" -d "$t/classes" -x 'module-info.class' 'META-INF/versions/*' 2>/dev/null || true; fi
  for j in "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -n "$j" -d "$t/classes" -x 'module-info.class' 'META-INF/versions/*' 2>/dev/null || true; fi
  done
done

# 3. Resources.
mkdir -p "$t/aapt/res"
aapt dump resources "$fwres" | sed -n 's/.*android:attr\/\([A-Za-z0-9_]*\).*/\1/p' | sort -u > "$t/aapt/fw-attrs.txt"
python3 "$base/scripts/fixres.py" "$t/aars" "$t/aapt/res" "$t/aapt/fw-attrs.txt" > "$t/aapt/res-aars.txt"
sargs=(-S "$base/src/main/res")
for first in material appcompat; do
  for n in $(grep "^$first-" "$t/aapt/res-aars.txt" || true); do sargs+=(-S "$t/aapt/res/$n/res"); done
done
for n in $(grep -v -e '^material-' -e '^appcompat-' "$t/aapt/res-aars.txt"); do sargs+=(-S "$t/aapt/res/$n/res"); done
rm -rf "$t/generated-sources/r"
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$fwres" \
  "${sargs[@]}" -J "$t/generated-sources/r" -F "$t/app-resources.apk"
python3 "$base/scripts/r_stubs.py" "$t/generated-sources/r" "$pkg" "$t/aars" "$t/aapt/res/missing-attrs.txt"

# 4. Robolectric reads the manifest, resources and package from this file on the test class path.
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<CFG
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/app-resources.apk
android_custom_package=$pkg
CFG

# 5. Stand-in native audio engine (stubs/native/audio-engine.c) -> target/native/libaudio-engine.so,
#    found by the tests through -Djava.library.path (surefire argLine). Built with the machine's gcc
#    against the JDK's JNI headers; no arch-specific flags, so x86_64 and aarch64 build alike.
jdk=${JAVA_HOME:-}
if [ -z "$jdk" ] || [ ! -f "$jdk/include/jni.h" ]; then
  jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
fi
mkdir -p "$t/native"
gcc -shared -fPIC -O2 -Wall -std=c11 -I"$jdk/include" -I"$jdk/include/linux" \
  -o "$t/native/libaudio-engine.so" "$base/stubs/native/audio-engine.c" -lpthread
