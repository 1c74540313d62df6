#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AndroidX/Material AARs onto the class path,
# links the app's resources with theirs through aapt (R classes + target/app.ap_), lays the
# source tree that is in the build (src/main/java less scripts/not-yet-built.txt) and writes
# Robolectric's test_config.properties.
set -euo pipefail
pkg="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
t="$base/target"
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/aar-x" "$t/generated-sources/r"

unpack() { # aar dest-classes
  local aar="$1" out="$2" name; name="$(basename "$aar" .aar)"
  local d="$t/aar-x/$name"
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    if [ -d "$d/res" ]; then
      find "$d/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
      find "$d/res" -path '*layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    fi
    touch "$d/.done"
  fi
  if [ -f "$d/classes.jar" ] && [ ! -f "$out/.aar-$name" ]; then
    unzip -qo "$d/classes.jar" -d "$out" && touch "$out/.aar-$name"
  fi
  return 0
}

for a in "$t"/aars/*.aar; do unpack "$a" "$t/classes"; done
for a in "$t"/test-aars/*.aar; do unpack "$a" "$t/test-classes"; done

# the sources that are in the build
rm -rf "$t/src-main"; mkdir -p "$t/src-main"
skip="$base/scripts/not-yet-built.txt"
(cd "$base/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \)) | sed 's#^\./##' | while read -r f; do
  if [ -f "$skip" ] && grep -qxF "$f" "$skip"; then continue; fi
  mkdir -p "$t/src-main/$(dirname "$f")"; ln -s "$base/src/main/java/$f" "$t/src-main/$f"
done

# resources: the app's with every AAR's, one aapt call
res=(); extra=()
for d in "$t"/aar-x/*/; do
  case "$d" in */monitor-*) continue;; esac
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | sed 's/package="//;s/"//')
    [ -n "$p" ] && extra+=("$p")
  fi
done
extras=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)
rm -rf "$t/generated-sources/r" "$t/app.ap_"; mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extras" \
  -J "$t/generated-sources/r" -F "$t/app.ap_" 2>&1 | grep -v '^warning\|^    \|^$' || true
[ -f "$t/app.ap_" ] || { echo "aapt failed"; exit 1; }

cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/app.ap_
android_custom_package=$pkg
P
