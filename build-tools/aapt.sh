#!/usr/bin/env bash
# Unpacks the AndroidX/Material AARs that Maven copied to target/aars, puts their classes on the
# class path (target/classes; the test-only androidx.test monitor goes to target/test-classes) and
# runs Debian's aapt over the app's and the libraries' resources to make R and resources.ap_.
set -euo pipefail
framework="$1"
root=$(pwd)
t="$root/target"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res_args=()
pkgs=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$t/aar/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    # material 1.3.0's time picker layouts use attributes aapt 1 cannot read; nothing here uses them
    rm -f "$dir"/res/layout*/material_*timepicker*.xml "$dir"/res/layout*/material_clock_period_toggle*.xml
    touch "$dir/.done"
  fi
  dest="$t/classes"
  [ "$name" = monitor ] && dest="$t/test-classes"
  if [ -f "$dir/classes.jar" ] && [ ! -f "$dest/.$name" ]; then
    (cd "$dest" && jar xf "$dir/classes.jar" && rm -rf META-INF && touch ".$name")
  fi
  [ "$name" = monitor ] && continue
  if [ -d "$dir/res" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ "$pkg" != androidx.cardview ] && pkgs+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$framework" -J "$t/generated-sources/r" -F "$t/resources.ap_" \
  --extra-packages "$extra"
# aapt refuses asset names with spaces, which the manuals have: the assets go into the APK with jar
rm -rf "$t/apk-assets" && mkdir -p "$t/apk-assets" && cp -r src/main/assets "$t/apk-assets/assets"
(cd "$t/apk-assets" && jar -u -0 -M -f ../resources.ap_ assets)
