#!/usr/bin/env bash
# Compiles res/ and AndroidManifest.xml with each unpacked AAR's res/ using Debian's aapt, giving
# R.java for the app and every library package, and the resource APK that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
OUT=${OUT:-target}
out=$OUT/aapt
R=$OUT/r; [ "$OUT" = target ] && R=target/generated-sources/r
rm -rf "$out" $R
mkdir -p "$out/res" $R
args=()
pkgs=()
for aar in target/aar/*/; do
  name=$(basename "$aar")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  [ -d "$aar/res" ] || continue
  cp -r "$aar/res" "$out/res/$name"
  # Android 10's aapt rejects a format on android: attributes inside declare-styleable, and a
  # layout's @id/x that comes before its @+id/x.
  find "$out/res/$name" -name '*.xml' -path '*values*' -exec sed -i -E \
    -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' -e 's/<attr format="[^"]*" (name="android:)/<attr \1/g' \
    -e 's/<id name="([^"]*)"\/>/<item type="id" name="\1"\/>/g' {} +
  find "$out/res/$name" -name '*.xml' -path '*layout*' -exec sed -i 's/"@id\//"@+id\//g' {} +
  args+=(-S "$out/res/$name")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v '^nl\.ralvalix\.cargofloorapp$' | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" \
  -J $R -F $OUT/resources.ap_
