#!/usr/bin/env bash
# Build step run by Maven (generate-sources), or by hand from the project root: bash build/aapt.sh
# 1. Unpacks the classes of the AARs that Maven copied to target/aars/{main,test} onto the class
#    path (target/classes, target/test-classes), keeping META-INF/*.kotlin_module.
# 2. Copies each AAR's res/ and patches what Debian's aapt 1 (against framework-res API 29) rejects.
# 3. Runs aapt over src/main/res, src/main/assets, the manifest and the AARs' res: R.java for the app
#    (com.seldedex.ma2, .core, .view), target/resources.ap_, and (build/lib_r.py) each library's R.
# 4. Writes the test_config.properties from which Robolectric reads the manifest and resources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f $FRAMEWORK ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi
mkdir -p $T/classes $T/test-classes $T/aar-res $T/generated-sources/r

unpack_classes() { # $1 aar, $2 destination
  local tmp; tmp=$(mktemp -d)
  unzip -q -o "$1" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true
  for j in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/versions/*' -d "$2"
  done
  rm -rf "$tmp"
}

stamp=$T/aar-res/.done
if [ ! -f $stamp ] || [ -n "$(find $T/aars -newer $stamp -name '*.aar' 2>/dev/null)" ]; then
  rm -rf $T/aar-res && mkdir -p $T/aar-res
  for aar in $T/aars/main/*.aar; do
    name=$(basename "$aar" .aar)
    unpack_classes "$aar" $T/classes
    d=$T/aar-res/$name
    mkdir -p "$d"
    unzip -q -o "$aar" 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || true
  done
  for aar in $T/aars/test/*.aar; do
    [ -f "$T/aars/main/$(basename "$aar")" ] || unpack_classes "$aar" $T/test-classes
  done
  # aapt 1 against API 29: drop qualifiers newer than 29 and patch what it cannot read
  find $T/aar-res -type d -regex '.*/res/[a-z-]*-v\(3[0-9]\)[a-z-]*' -prune -exec rm -rf {} +
  python3 build/patch_res.py $T/aar-res
  touch $stamp
fi

libs=()
for d in $T/aar-res/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then libs+=(-S "$d/res"); fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)

rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "${APP_MANIFEST:-src/main/AndroidManifest.xml}" -S "${APP_RES:-src/main/res}" "${libs[@]}" "${assets[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ --output-text-symbols $T \
  --extra-packages com.seldedex.ma2.core:com.seldedex.ma2.view
python3 build/lib_r.py $T/aar-res $T/R.txt $T/generated-sources/r

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/${APP_MANIFEST:-src/main/AndroidManifest.xml}
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.seldedex.ma2
EOF
