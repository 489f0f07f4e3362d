#!/usr/bin/env bash
# Builds the skin packages skin_<colour>_release.skin (resources-only APKs that the skin loader reads by
# resource name) from src/skins/<colour>/res and the shared src/skins/AndroidManifest.xml into <outdir>.
# Usage: build/make-skins.sh <outdir>
set -euo pipefail
[[ $# -eq 1 ]] || { echo "usage: $0 <outdir>" >&2; exit 2; }
mkdir -p "$1"
out=$(cd "$1" && pwd)
cd "$(dirname "$0")/.."
for c in blue green red orange purple; do
  aapt package -f -M src/skins/AndroidManifest.xml -S src/skins/$c/res \
    -I /usr/share/android-framework-res/framework-res.apk -F "$out/skin_${c}_release.skin"
done
