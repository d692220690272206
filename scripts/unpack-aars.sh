#!/usr/bin/env bash
# Unpacks the support library's .aar files (copied into target/aar by maven-dependency-plugin),
# puts their classes into target/classes and has Debian's aapt make R for the app and for every
# library package, plus the resource table target/resources.ap_ that Robolectric loads.
set -euo pipefail
target=target
mkdir -p "$target/classes" "$target/generated-sources/r"
res_args=()
packages=()
for aar in "$target"/aar/*.aar; do
  dir="${aar%.aar}"
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && unzip -qo "../$(basename "$aar")")
  [ -f "$dir/classes.jar" ] && (cd "$target/classes" && unzip -qo "../../$dir/classes.jar")
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
