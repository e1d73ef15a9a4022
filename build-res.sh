#!/bin/bash
# Run by Maven (generate-sources) in target/: unpacks the AARs that copy-dependencies left in aar/,
# puts their classes on the class paths, and makes R and resources.apk with Debian's aapt.
# $1: the project folder; $2: the framework-res.apk to link against.
set -e
rm -rf aar-x assets r; mkdir -p aar-x assets r classes test-classes
res=; pkgs=
for f in aar/*/*.aar; do
  scope=$(basename "$(dirname "$f")"); d=aar-x/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  out=classes; [ "$scope" = test ] && out=test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out -x 'META-INF/*'; done
  [ -d "$d/assets" ] && cp -r "$d/assets/." assets/
  if [ "$scope" != test ] && [ -d "$d/res" ]; then
    res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -M "$1/src/main/AndroidManifest.xml" -I "$2" -A assets -J r \
  -F resources.apk --extra-packages "${pkgs#:}" -S "$1/src/main/res" $res
