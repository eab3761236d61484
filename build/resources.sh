#!/bin/bash
# Android resources for the Maven build (run by maven-antrun-plugin from the project root; $1 = target dir).
# Unzips each AAR, puts its classes (classes.jar, libs/*.jar) into target/classes, rewrites the aapt2-only syntax
# of the AARs' res/ (fixres.py) and compiles them with src/main/res in Debian's aapt against framework-res into
# the R classes (target/generated-sources/r) and target/resources.ap_, which Robolectric reads.
set -e
T=$1; B=$PWD; FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/aar-res $T/classes/com/android/tools $T/generated-sources/r
S=""; PK=""
for f in $T/aar-files/*.aar; do
  n=$(basename $f .aar); d=$T/aar/$n
  if [ ! -d $d ] || [ $f -nt $d ]; then
    rm -rf $d; mkdir -p $d; unzip -qo $f -d $d
    for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && { unzip -qqo $j -x "META-INF/*" -d $T/classes || [ $? = 11 ]; }; done
    touch $d
  fi
  # kotlinc finds an AAR's top-level Kotlin functions (e.g. koin-android's androidContext) through its .kotlin_module
  [ -f $d/classes.jar ] && { unzip -qqo $d/classes.jar "META-INF/*.kotlin_module" -d $T/classes || [ $? = 11 ]; }
  case $n in *-28.0.0) continue;; esac      # support-library 28 AARs: classes only
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    [ -d $T/aar-res/$n ] || python3 build/fixres.py $d/res $T/aar-res/$n
    S="$S -S $T/aar-res/$n"
    PK="$PK:$(grep -oE 'package="[^"]+"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)"
  fi
done
PK="$PK:com.obsalio"                       # the push SDK kept in the source reads its resources from com.obsalio.R
PK=$(echo "$PK" | tr ':' '\n' | grep . | sort -u | paste -sd:)
A=(); U=()
if [ -d src/main/assets ]; then
  A=(-A src/main/assets)
  # aapt 1 refuses asset names outside ASCII ("Invalid filename"): it skips them, and they are added to the package
  # below, with the zip entry's UTF-8 name flag that Robolectric's reader of the package needs
  mapfile -t U < <(cd src/main/assets && LC_ALL=C find . -type f -name '*[! -~]*' | sed 's|^\./||')
  if [ ${#U[@]} -gt 0 ]; then
    IGN='!.svn:!.git:!.ds_store:!*.scc:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*~'
    for u in "${U[@]}"; do IGN="$IGN:!$(basename "$u")"; done
    A+=(--ignore-assets "$IGN")
  fi
fi
aapt package -f -m --auto-add-overlay --extra-packages "$PK" -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  -I $FW -S src/main/res $S "${A[@]}" -F $T/resources.ap_
if [ ${#U[@]} -gt 0 ]; then
  python3 - $T/resources.ap_ "${U[@]}" <<'PY'
import sys, zipfile
with zipfile.ZipFile(sys.argv[1], 'a', zipfile.ZIP_DEFLATED) as apk:
    for name in sys.argv[2:]:
        apk.write('src/main/assets/' + name, 'assets/' + name)
PY
fi
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.elratia.perakende.mobilislem\n' \
  "$T/resources.ap_" "$B/src/main/AndroidManifest.xml" > $T/classes/com/android/tools/test_config.properties
