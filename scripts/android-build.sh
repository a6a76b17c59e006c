#!/bin/bash
# What the Android build would do before javac: unpacks the AARs that Maven copied to $1/aars
# (classes onto the class paths), then builds R and the resource table with Debian's aapt against
# framework-res ($2), and tells Robolectric where they are.
set -e
T=$1; mkdir -p $T/classes $T/test-classes $T/generated-sources/r
for a in $(find $T/aars -name '*.aar'); do
  g=$(basename $(dirname $(dirname $a))); d=$T/aar/$g/$(basename $a .aar); [ -d $d ] && continue
  mkdir -p $d; unzip -qo $a -d $d; c=$T/classes; [ $g = test ] && c=$T/test-classes
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $c -x 'META-INF/*' || true; done
  # aapt reads no <id name=".."/> (lifecycle and savedstate write them)
  [ -d $d/res ] && sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' $d/res/values*/*.xml 2>/dev/null || true
done
S=; P=
for d in $(ls -d $T/aar/main/*/ | sort); do
  [ -s $d/R.txt ] || continue
  [ -d $d/res ] && S="$S -S $d/res"
  P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $2 -S src/main/res $S \
  --extra-packages ${P#:} -J $T/generated-sources/r -F $T/resources.ap_
d=$T/test-classes/com/android/tools; mkdir -p $d
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.fenririo.periodtracker\n' \
  $T/resources.ap_ $PWD/src/main/AndroidManifest.xml > $d/test_config.properties
