#!/usr/bin/env bash
# Run by Maven before compile: puts the classes of the AARs that it copied (target/aar, and the
# tests' own in target/aar-test) into target/classes and target/test-classes, then has aapt make R
# for the app and each library, and the resource APK that Robolectric loads.
set -e
cd "$(dirname "$0")"
top=$PWD
res=()
packages=()
for aar in target/aar/*.aar target/aar-test/*.aar; do
    name=$(basename "$aar" .aar)
    out=target/classes
    if [[ $aar == target/aar-test/* ]]; then
        [ -f "target/aar/$name.aar" ] && continue
        out=target/test-classes
    fi
    dir=target/unpacked/$name
    rm -rf "$dir" && mkdir -p "$dir" "$out"
    (cd "$dir" && jar xf "$top/$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$out" && jar xf "$top/$jar")
    done
    if [ "$out" = target/classes ] && [ -d "$dir/res" ]; then
        # aapt v1 reads neither <id name=...> nor a format on an android: attribute.
        find "$dir/res" -name 'values*.xml' -exec perl -pi -e \
            's/<id name=/<item type="id" name=/g; s/(<attr) format="[^"]*"( name="android:)/$1$2/g' {} +
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" --extra-packages "$(IFS=:; echo "${packages[*]}")" -J target/generated-sources/r -F target/resources.ap_
