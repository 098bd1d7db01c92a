#!/bin/bash
# Unpacks the AARs that Maven copied, gathers their classes in target/aar-classes, and runs Debian's aapt
# over the app's and the AARs' resources: R for every package, and the resource package that
# Robolectric reads (named in com/android/tools/test_config.properties).
set -euo pipefail
base="$1"; target="$base/target"
aars="$target/aars"; unpacked="$target/aar"; classes="$target/aar-classes"
gen="$target/generated-sources/r"; testres="$target/generated-test-resources"
mkdir -p "$unpacked" "$classes" "$gen" "$testres/com/android/tools"
res_args=(); packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar); dir="$unpacked/$name"
  if [ ! -f "$classes/.$name.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
    done
    touch "$classes/.$name.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf "$classes/META-INF"
# The code reads ZFileManager ids through com.zp.z_file.R; its stand-in (stubs/) has no res of its own.
packages+=(com.zp.z_file)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
  "${res_args[@]}" -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
  --extra-packages "$extra" -F "$target/resources.ap_"
cat > "$testres/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.cydanix.pust
PROPS
