#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the AARs that maven-dependency-plugin copied into
# target/aars: their classes go into target/classes, their resources beside them. Debian's aapt
# then makes R for the app and every library package, and the resource APK that Robolectric loads
# through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
top=$PWD
t=$top/target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/generated-test-resources/com/android/tools"
res=(-S src/main/res)
pkgs=()
for aar in "$t"/aars/*.aar; do
    d=$t/aar/$(basename "$aar" .aar)
    mkdir -p "$d"
    (cd "$d" && jar xf "$aar")
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$t/classes" && jar xf "$jar" && rm -rf META-INF)
    done
    [ -d "$d/res" ] && res+=(-S "$d/res")
    [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$t/generated-sources/r" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.apk"
cat > "$t/generated-test-resources/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/resources.apk
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_custom_package=com.sylelin.zweber.rolltrackeras
EOF
