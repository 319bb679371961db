#!/bin/sh
# Puts the AARs' classes on the class path and builds R and the resource apk with Debian's aapt.
set -e
T=target
mkdir -p $T/classes $T/r $T/test-classes/com/android/tools
res="-S src/main/res"; assets="-A src/main/assets"; pkgs=""
for aar in $(find $T/aars -name '*.aar' | sort); do
  d=$T/aar/$(basename "$aar" .aar)-$(echo "$aar" | cksum | cut -c1-6)
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && { unzip -qo "$d/classes.jar" -d $T/classes || [ $? = 11 ]; }
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ] && { res="$res -S $d/res"; pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"; }
  [ -d "$d/assets" ] && assets="$assets -A $d/assets"
done
rm -rf $T/aars
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml $res $assets --extra-packages "${pkgs#:}" -J $T/r -F $T/app.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/app.ap_" \
  > $T/test-classes/com/android/tools/test_config.properties
