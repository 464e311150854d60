#!/bin/bash
# Runs Debian's aapt (v1) once for the app + all unpacked AARs:
#   * R.java for the app package (aapt -J) and, via LibRGenerator, for every AAR package with an R.txt
#   * ${OUT_DIR}/resources.ap_  (resources.arsc + compiled XML + assets + AndroidManifest.xml) for Robolectric
# Inputs (env): APP_DIR (has AndroidManifest.xml, res/, assets/), AAR_DIR (one sub dir per AAR),
#               OUT_DIR, R_DIR, FRAMEWORK_RES (android.jar-like framework-res.apk, API 29 from Debian)
set -euo pipefail
: "${APP_DIR:?}" "${AAR_DIR:?}" "${OUT_DIR:?}" "${R_DIR:?}" "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "framework-res.apk not found at $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }

APK="$OUT_DIR/resources.ap_"
STAMP="$OUT_DIR/aapt.inputs"
# inputs fingerprint: list of all input files with mtimes (cheap up-to-date check)
inputs=$(find "$APP_DIR/AndroidManifest.xml" "$APP_DIR/res" $(ls -d "$APP_DIR/assets" 2>/dev/null) "$AAR_DIR" \
           \( -path '*/res/*' -o -path '*/assets/*' -o -name AndroidManifest.xml -o -name R.txt \) \
           -type f -printf '%p %T@\n' 2>/dev/null | sort | md5sum)
if [ -f "$APK" ] && [ -d "$R_DIR" ] && [ "$(cat "$STAMP" 2>/dev/null)" = "$inputs" ]; then
  echo "aapt: up to date"; exit 0
fi

# AAR resources are written for AAPT2 (+ newer framework): sanitize a copy for aapt v1 / API 29
SANE="$OUT_DIR/aar-res"
rm -rf "$SANE"; mkdir -p "$SANE"
"$AAPT" dump resources "$FRAMEWORK_RES" | sed -n 's#.*spec resource 0x0101[0-9a-f]* android:attr/\([A-Za-z0-9_]*\).*#\1#p' | sort -u > "$OUT_DIR/framework-attrs.txt"
java "$(dirname "$0")/AarResSanitizer.java" "$AAR_DIR" "$SANE" 29 "$OUT_DIR/framework-attrs.txt"

res_args=(-S "$APP_DIR/res")
assets="$OUT_DIR/merged-assets"
rm -rf "$assets"; mkdir -p "$assets"
for d in "$AAR_DIR"/*/; do
  d=${d%/}
  [ -d "$SANE/$(basename "$d")/res" ] && res_args+=(-S "$SANE/$(basename "$d")/res")
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$assets/"
done
[ -d "$APP_DIR/assets" ] && cp -r "$APP_DIR/assets/." "$assets/"   # app assets win


rm -rf "$R_DIR"; mkdir -p "$R_DIR"
set -x
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$APP_DIR/AndroidManifest.xml" -I "$FRAMEWORK_RES" \
  "${res_args[@]}" -A "$assets" \
  -J "$R_DIR" -F "$APK.tmp" --output-text-symbols "$OUT_DIR"
set +x
mv "$APK.tmp" "$APK"
# library R classes: each AAR's own R.txt symbols with the merged ids (not aapt --extra-packages)
java "$(dirname "$0")/LibRGenerator.java" "$OUT_DIR/R.txt" "$AAR_DIR" "$R_DIR"
echo "$inputs" > "$STAMP"
echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs"
