#!/usr/bin/env bash
# Unpacks the AAR dependencies that maven-dependency-plugin copied to target/aar, puts their
# classes on the class paths (test-only AARs into target/test-classes) and compiles the app's
# resources with the libraries' into R classes and target/resources.ap_ with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar-x"
mkdir -p "$t/aar-x" "$t/classes" "$t/test-classes" "$t/generated-sources/r"

unpack() { # unpack AAR-NAME DIR CLASSES-DIR
    local d="$t/aar-x/$1" j
    unzip -qo "$2/$1.aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$3"
    done
    return 0
}

res=() pkgs=()
for aar in "$t"/aar/main/*.aar; do
    n=$(basename "$aar" .aar)
    unpack "$n" "$t/aar/main" "$t/classes"
    if [ -n "$(ls -A "$t/aar-x/$n/res" 2>/dev/null)" ]; then
        res+=(-S "$t/aar-x/$n/res")
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$t/aar-x/$n/AndroidManifest.xml" | head -n 1)
        # androidx.cardview's R is the app's own source (src/main/java/androidx/cardview/R.java).
        [ "$p" = androidx.cardview ] || pkgs+=("$p")
    fi
done
for aar in "$t"/aar/test/*.aar; do
    n=$(basename "$aar" .aar)
    [ -f "$t/aar/main/$n.aar" ] || unpack "$n" "$t/aar/test" "$t/test-classes"
done

aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -m -J "$t/generated-sources/r" \
    -F "$t/resources.ap_" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
