#!/bin/bash
# Build step (run by Maven in generate-sources): puts each AAR's classes on the class path
# (unpacked into target/classes), runs aapt once over the app's res/ and every AAR's res/ to make
# R for the app and each library package plus the resource APK, and writes the config through
# which Robolectric reads them.
set -e
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar $T/generated-sources/r $T/generated-test-resources/com/android/tools
RES_ARGS=()
PACKAGES=()
for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && { unzip -q -o "$jar" -d $T/classes -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; }
        done
        touch "$dir/.done"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        RES_ARGS+=(-S "$dir/res")
        PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
    -I $FRAMEWORK --extra-packages "$EXTRA" \
    -J $T/generated-sources/r -F $T/resources.ap_
# The tree holds its own Manifest class.
rm -f $T/generated-sources/r/com/garralix/gogosuandroid/Manifest.java
cat > $T/generated-test-resources/com/android/tools/test_config.properties <<CONF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.garralix.gogosuandroid
CONF
