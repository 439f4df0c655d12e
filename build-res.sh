#!/usr/bin/env bash
# Android resources for a Maven build. Args: BASEDIR TARGET APP_PACKAGE JAVA_HOME
set -euo pipefail
B=$1 T=$2 PKG=$3 JH=$4 FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || { echo "apt-get install -y aapt android-framework-res" >&2; exit 1; }
lst() { { tr : '\n' < "$T/$1"; echo; } | grep .; }  # build-classpath output has no final newline
mapfile -t AARS < <(lst aars.txt)
norm() {  # rewrite what aapt v1 rejects in aapt2-era resources
  local r=$1 n
  for n in "$r"/navigation*; do [ -d "$n" ] || continue      # no 'navigation' type: compile as xml
    mkdir -p "$r/xml${n#$r/navigation}"; mv "$n"/* "$r/xml${n#$r/navigation}/"; rmdir "$n"; done
  find "$r" -maxdepth 1 -type d -regextype egrep -regex '.*-v(3[0-9]|[4-9][0-9])$' -exec rm -rf {} +
  find "$r" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  find "$r" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -E \
    -e 's#="@id/#="@+id/#g' -e 's#"@navigation/#"@xml/#g'
}
rm -rf "$T/aar" "$T/res-app" "$T/r-src" "$T/assets"; mkdir -p "$T/aar" "$T/r-src" "$T/assets" "$T/classes" "$T/test-classes/com/android/tools" "$T/manifest"
cp -r "$B/src/main/res" "$T/res-app"; norm "$T/res-app"; S=(-S "$T/res-app"); P=()
for f in "${AARS[@]}"; do   # all scopes: androidx.test AARs from Robolectric land in target/classes too
  d=$T/aar/$(basename "$f" .aar); unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && { norm "$d/res"; S+=(-S "$d/res"); }
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/assets/"   # e.g. pdfbox-android's fonts and cmaps
  if [ ! -f "$d/R.txt" ] || [ -s "$d/R.txt" ]; then    # an R class only where the library uses one
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2); P+=("$p"); fi
done
rm -f "$T/classes/module-info.class"
ASSETS=$T/assets; [ -d "$B/src/main/assets" ] && cp -r "$B/src/main/assets/." "$ASSETS/"
sed 's#"@navigation/#"@xml/#g' "$B/src/main/AndroidManifest.xml" > "$T/manifest/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay -M "$T/manifest/AndroidManifest.xml" "${S[@]}" -A "$ASSETS" -I $FW \
  --extra-packages "$(printf '%s\n' "${P[@]}" | grep -vxF -e "$PKG" -e "" | sort -u | paste -sd: -)" -J "$T/r-src" -F "$T/app.ap_"
find "$T/r-src" -name R.java > "$T/r-src.txt"
"$JH/bin/javac" -nowarn -encoding UTF-8 --release 17 -d "$T/classes" @"$T/r-src.txt"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$T/manifest/AndroidManifest.xml
android_merged_assets=$ASSETS
android_resource_apk=$T/app.ap_
android_custom_package=$PKG
EOF
echo "build-res.sh: ${#AARS[@]} AARs, $((${#S[@]}/2)) res dirs, $(wc -l < "$T/r-src.txt") R classes"
