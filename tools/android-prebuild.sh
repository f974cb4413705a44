#!/usr/bin/env bash
# Android pre-build steps called from Maven (exec-maven-plugin). Needs: unzip, aapt, android-framework-res
#   classes   <aar-dir> <classes-dir>
#       unzip every *.aar in <aar-dir>; put its classes.jar and libs/*.jar contents into <classes-dir>
#       (used by the android-libs / android-test-libs modules, whose jar is then an ordinary dependency)
#   resources <module-basedir> <target-dir> <app-package> [own-packages]
#       unzip the AARs that copy-dependencies put in <target>/aars/{main,test}; run Debian's aapt
#       (framework-res.apk = API 29) over src/main/res overlaid with every AAR's res/; write
#       R.java for the app package AND every AAR package (--extra-packages, same ids as the apk),
#       the resource apk, and Robolectric's com/android/tools/test_config.properties.
#       The app package's R.java is given in the sources, so aapt's copy is dropped; [own-packages]
#       (colon-separated) are the project's packages that have no given R.java: aapt writes theirs.
set -euo pipefail
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk

unpack_aars() { # $1 = folder with *.aar files; each is unzipped to a folder of the same name
  local a d
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    d=${a%.aar}
    [ -d "$d" ] && continue
    unzip -qo "$a" -d "$d"
    if [ -d "$d/res" ]; then
      # aapt2-only shorthand in AAR values: <id name="x"/> -> <item type="id" name="x"/> (aapt 1 rejects it)
      { grep -rlE '<id name=' "$d/res" || true; } | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g'
      # framework attrs newer than API 29 (Debian's framework-res.apk) are unknown to aapt 1: drop them
      { grep -rl 'android:lStar' "$d/res" || true; } | xargs -r sed -i -E '/<attr name="android:lStar"\s*\/>/d; /<item name="android:lStar">/d'
      # resources for API 30+ name framework attrs that Debian's framework-res.apk (API 29) lacks
      find "$d/res" -maxdepth 1 -type d -regex '.*-v3[0-9]+' -exec rm -rf {} +
      # aapt 1 needs "@+id/" where a layout names an id before the view that declares it
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
      # a fraction in a <dimen> is aapt2-only: aapt 1 takes it as a dimen item of format fraction
      { grep -rlE '<dimen name="[^"]+">[0-9.]+%</dimen>' "$d/res" || true; } | xargs -r sed -i -E 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
      # a format given again to a framework attr in a styleable: aapt 1 calls it a redefinition
      { grep -rlE '<attr format="[^"]*" name="android:' "$d/res" || true; } | xargs -r sed -i -E 's#<attr format="[^"]*" name="android:#<attr name="android:#g'
      # aapt2-only <macro>: put each macro's value where @macro/name is used, then drop the macros
      { grep -rl '<macro ' "$d/res" || true; } | xargs -r python3 -c '
import re, sys
files = {f: open(f).read() for f in sys.argv[1:]}
macros = dict(m for s in files.values() for m in re.findall(r"<macro name=\"([^\"]+)\">([^<]*)</macro>", s))
for f in [f for f in __import__("glob").glob(sys.argv[1].rsplit("/res/", 1)[0] + "/res/**/*.xml", recursive=True)]:
    s = open(f).read()
    t = re.sub(r"\s*<macro name=\"[^\"]+\">[^<]*</macro>", "", s)
    t = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], t)
    if t != s: open(f, "w").write(t)
'
    fi
  done
}

case "$1" in
classes)
  AARDIR=$2; OUT=$3
  mkdir -p "$OUT"
  unpack_aars "$AARDIR"
  for d in "$AARDIR"/*/; do
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$OUT"
    if [ -d "$d/libs" ]; then for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$OUT"; done; fi
  done
  rm -f "$OUT/META-INF/MANIFEST.MF"
  echo "AAR classes: $(ls -d "$AARDIR"/*/ 2>/dev/null | wc -l) AARs -> $OUT"
  ;;
resources)
  BASEDIR=$2; TARGET=$3; APP_PACKAGE=$4; OWN=${5:-}
  command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
  [ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }
  AARS=$TARGET/aars
  unpack_aars "$AARS/main"; unpack_aars "$AARS/test"
  RES_ARGS=(-S "$BASEDIR/src/main/res")      # first -S wins: the app's own resources override the AARs'
  PKGS=()
  for d in "$AARS"/main/*/ "$AARS"/test/*/; do
    case "$d" in "$AARS"/test/*) [ -d "$AARS/main/$(basename "$d")" ] && continue;; esac
    [ -f "$d/AndroidManifest.xml" ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ -s "$d/R.txt" ] && PKGS+=("$pkg")
    [ -d "$d/res" ] && RES_ARGS+=(-S "$d/res")
  done
  EXTRA=$(printf '%s\n' "${PKGS[@]}" ${OWN//:/ } | sort -u | grep -vx "$APP_PACKAGE" | paste -sd: -)
  GEN=$TARGET/generated-sources/r
  rm -rf "$GEN"; mkdir -p "$GEN"
  aapt package -f -m --auto-add-overlay \
    -M "$BASEDIR/src/main/AndroidManifest.xml" \
    "${RES_ARGS[@]}" \
    -I "$FRAMEWORK_RES" \
    -A "$BASEDIR/src/main/assets" \
    -J "$GEN" \
    --extra-packages "$EXTRA" \
    -F "$TARGET/app-res.apk"
  rm -f "$GEN/${APP_PACKAGE//.//}/R.java"
  echo "aapt: R.java for $APP_PACKAGE + $(echo "$EXTRA" | tr ':' '\n' | wc -l) AAR packages; resource apk $TARGET/app-res.apk"
  # what the Android Gradle plugin would write for Robolectric (read from the test class path)
  mkdir -p "$TARGET/test-classes/com/android/tools" "$BASEDIR/src/main/assets"
  cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/app-res.apk
android_merged_assets=$BASEDIR/src/main/assets
android_custom_package=$APP_PACKAGE
PROPS
  ;;
*) echo "usage: $0 classes|resources ..." >&2; exit 2;;
esac
