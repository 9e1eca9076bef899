#!/usr/bin/env bash
# Run by Maven at generate-sources. Unpacks the AARs that Maven copied to target/aar-libs (and
# target/aar-test-libs for the tests): their classes go to target/classes (target/test-classes).
# Then Debian's aapt makes R for the app and for each library with resources, and
# target/resources.ap_, the resource apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r
res=(-S src/main/res)
pkgs=()
for aar in $t/aar-libs/*.aar; do
    d=$t/aar/$(basename "$aar" .aar)
    rm -rf "$d"
    unzip -qo "$aar" -d "$d"
    # pagerslidingtabstrip's classes are remapped to androidx by the pom's jarjar step
    if [[ $d != *pagerslidingtabstrip* && -f $d/classes.jar ]]; then
        unzip -qo "$d/classes.jar" -d $t/classes
    fi
    for jar in "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $t/classes
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res+=(-S "$d/res")
        pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        # androidx.cardview's R is part of the sources (src/main/java/androidx/cardview/R.java)
        [ "$pkg" = androidx.cardview ] || pkgs+=("$pkg")
    fi
done
for aar in $t/aar-test-libs/*.aar; do
    [ -f "$t/aar-libs/$(basename "$aar")" ] && continue
    d=$t/aar/test-$(basename "$aar" .aar)
    rm -rf "$d"
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/test-classes
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.ap_
