#!/bin/bash
# generate-sources (after dependency:copy-dependencies put AARs in target/aar/{main,test}):
# explode AARs, classes.jar+libs/*.jar -> target/classes (test AARs -> test-classes);
# aapt-link app res + every AAR res/ -> target/resources.ap_ + R.java per package; write test_config.
set -euo pipefail
cd "$(dirname "$0")"; T=$PWD/target
UNZIP=$(unzip -v >/dev/null 2>&1 && echo yes || echo no)
x() { mkdir -p "$2"; if [ $UNZIP = yes ]; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }
res=(); pkgs=()
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in "$T"/aar/$scope/*.aar; do
    [ -f "$aar" ] || continue
    d=${aar%.aar}; rm -rf "$d"; x "$aar" "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -f "$j" ] || x "$j" "$out"; done
    if [ $scope = main ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
      res+=(-S "$d/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
  rm -rf "$out/META-INF"   # AAR jar manifests; project resources are copied later
done
assets=(); [ ! -d src/main/assets ] || assets=(-A src/main/assets)
mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$T/generated-sources/r" -F "$T/resources.ap_"
printf '%s\n' "android_resource_apk=$T/resources.ap_" \
  "android_merged_manifest=$PWD/src/main/AndroidManifest.xml" \
  "android_custom_package=com.brivenia.photo.editor.stickers.filter.face.mask" \
  > "$T/test-classes/com/android/tools/test_config.properties"
