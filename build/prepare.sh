#!/bin/bash
# Prepares what Maven can't: the AARs' classes on the class path (unpacked, then linked into target/classes),
# src/main/java less build/excluded.txt in target/src, R from the resources with Debian's aapt,
# the binary resources and test_config.properties for Robolectric, and the engine stand-in's library.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

mkdir -p $T/aar
if [ ! -f $T/aar/.done ] || [ pom.xml -nt $T/aar/.done ]; then
  rm -rf $T/aar/* $T/aar-classes && mkdir -p $T/aar-classes
  for f in $T/aars/*.aar; do
    d=$T/aar/$(basename "$f" .aar)
    mkdir -p "$d" && unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qq -o "$j" -d $T/aar-classes
    done
    # aapt 1 refuses the short form <id name="x"/>
    [ -d "$d/res" ] && find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
  done
  touch $T/aar/.done
fi
# a fresh output folder each build (no stale classes of files since excluded), holding the AARs' classes
rm -rf $T/classes && cp -al $T/aar-classes $T/classes
# a stand-in that replaces a library class (stubs/observablescrollview) must not be written through the link
for f in $(cd stubs && find */java -name '*.java' -o -name '*.kt'); do
  c=${f#*/java/}; c=${c%.*}; rm -f "$T/classes/$c.class" "$T/classes/$c"\$*.class
done

rm -rf $T/src && cp -a src/main/java $T/src
for d in stubs/*/java; do cp -a "$d"/. $T/src/; done
sed -e '/^\s*#/d' -e '/^\s*$/d' -e "s#^#$T/src/#" build/excluded.txt | xargs -r rm -f

# the native engine's stand-in (stubs/engine), loaded by AtlanSmart from target/native on java.library.path
mkdir -p $T/native
gcc -shared -fPIC -O2 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" stubs/engine/*.c -lm -o $T/native/libatlanengine.so

RES=(-S src/main/res)
PKGS=()
for d in $T/aar/*/; do
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS+=("$p")
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${RES[@]}" "${ASSETS[@]}" \
  -I $FRAMEWORK -J $T/src --extra-packages "$EXTRA" -F $T/resources.ap_

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=kr.cyretro.atlantruck
PROPS
