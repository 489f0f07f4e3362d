#!/usr/bin/env bash
# Run by Maven (generate-sources). Unpacks the AARs and puts their classes on the class path (target/classes),
# copies src/main/java less build/excluded.txt into target/included-src, and links the resources with Debian's aapt
# into target/resources.ap_, generating R for the app, the AAR packages and the app's library packages.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aars $T/classes $T/included-src $T/generated-sources/r

# 1. AARs: res and manifest kept under target/aars/<name>/, classes unzipped into target/classes
for aar in $T/aars/*.aar; do
  d=${aar%.aar}
  if [[ ! -d $d ]]; then
    mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    [[ -f $d/classes.jar ]] && unzip -q -o "$d/classes.jar" -d $T/classes -x 'META-INF/*'
    for j in "$d"/libs/*.jar; do [[ -f $j ]] && unzip -q -o "$j" -d $T/classes -x 'META-INF/*'; done
  fi
done

# 2. sources in the build
rm -rf $T/included-src && cp -a src/main/java $T/included-src
grep -v -e '^\s*#' -e '^\s*$' build/excluded.txt | while read -r f; do rm -f "$T/included-src/$f"; done

# 3. assets: the app's own, and the skin packages made from src/skins
rm -rf $T/merged-assets && mkdir -p $T/merged-assets
[[ -d src/main/assets ]] && cp -r src/main/assets/. $T/merged-assets/
[[ -f build/make-skins.sh ]] && bash build/make-skins.sh $T/merged-assets

# 4. resources
args=(-S src/main/res)
[[ -d stubs/res ]] && args+=(-S stubs/res)
pkgs=com.branevia.allskinpackage:ren.solid.library:com.pelralia.cameratakedemo
[[ -f build/stub-packages.txt ]] && pkgs+=":$(paste -sd: build/stub-packages.txt)"
for m in $T/aars/*/AndroidManifest.xml; do
  d=$(dirname "$m")
  [[ -d $d/res ]] && args+=(-S "$d/res")
  pkgs+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)"
done
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${args[@]}" -A $T/merged-assets \
  -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$pkgs" -F $T/resources.ap_

# 5. Robolectric reads the linked resources
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$T/merged-assets
android_custom_package=com.branevia.ipnewprotocol
PROPS
