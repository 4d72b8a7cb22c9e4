#!/usr/bin/env bash
# Unzips each AAR that Maven copied into $1, puts its classes.jar and libs/*.jar onto the class
# path folder $2 and, with a third argument, has Debian's aapt make R from src/main/res and the AARs' res.
set -e
aars=$1 classes=$2 gen=$3
top=$(cd "$(dirname "$0")/.." && pwd)
out="$aars.unpacked"
mkdir -p "$out" "$classes"
res=() pkgs=()
for a in $(find "$aars" -name '*.aar' | sort); do
    d="$out/$(basename "$a" .aar)"
    [ -d "$d" ] || unzip -q -o "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$classes" -x 'META-INF/*'
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$classes" -x 'META-INF/*'; done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res+=(-S "$d/res")
        pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done
[ -n "$gen" ] || exit 0
mkdir -p "$gen"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S "$top/src/main/res" "${res[@]}" -A "$top/src/main/assets" --extra-packages "$extra" \
    -J "$gen" -F "$top/target/resources.ap_"
