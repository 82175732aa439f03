#!/usr/bin/env bash
# Called by the pom (generate-sources): unpacks the AARs that Maven copied into target/ onto the
# class paths, and has Debian's aapt build R (for the app and every library package) and the
# resource package that Robolectric loads. Usage: android-resources.sh <target dir> <framework-res.apk>
set -e
T=$1
[ -f $T/app.ap_ ] && [ -d $T/classes/androidx ] && [ -z "$(find pom.xml src/main/AndroidManifest.xml src/main/res $T/aar-files -newer $T/app.ap_ | head -1)" ] && exit 0
mkdir -p $T/aar $T/classes $T/test-aar $T/generated-sources/r
res=; pkgs=
for f in $T/aar-files/*.aar; do
  d=$T/aar/$(basename $f .aar); rm -rf $d; unzip -q -o $f -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -q -o $j -x 'META-INF/*' -d $T/classes; done
  [ -d $d/res ] && res="$res -S $d/res"
  pkgs="$pkgs:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
done
# Robolectric's own AARs (androidx.test): their classes go on the test class path only
for f in $T/test-aar-files/*.aar; do n=$(basename $f .aar); unzip -q -o -p $f classes.jar > $T/test-aar/${n%%-[0-9]*}.jar; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res -I $2 \
  --extra-packages ${pkgs#:} -J $T/generated-sources/r -F $T/app.ap_
