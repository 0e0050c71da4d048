#!/usr/bin/env bash
# Unpacks the AARs Maven copied into the build directory, puts their classes on the class paths and
# links the app's resources with theirs through aapt, which writes R for the app and each library; adds PDF.js
# to the assets.
# Arguments: the build directory, aapt's framework-res.apk.
set -euo pipefail
out=$1 framework=$2
rm -rf "$out/aar" "$out/src" "$out/generated-sources/r" "$out/classes" "$out/kotlin-classes"
mkdir -p "$out/aar" "$out/classes" "$out/test-classes" "$out/generated-sources/r" "$out/tmp"
res=(-S src/main/res) packages=(com.torsatra.base com.welvono)
unpack() { # aar file, class directory
    local dir="$out/aar/$(basename "$1" .aar)"
    unzip -qo "$1" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qqo "$dir/classes.jar" -d "$2" -x 'META-INF/*'; fi
}
for aar in "$out"/aars/*.aar; do
    unpack "$aar" "$out/classes"
    dir="$out/aar/$(basename "$aar" .aar)"
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    # androidx.cardview's R is part of the sources
    if [ -n "$package" ] && [ "$package" != androidx.cardview ]; then packages+=("$package"); fi
done
for aar in "$out"/test-aars/*.aar; do unpack "$aar" "$out/test-classes"; done
# PDF.js for the invoice page (src/main/assets/pdfjs/web/viewer.html): the legacy build of the npm package
# pdfjs-dist, fetched once into the build directory (npm's cache serves it again offline), packed as assets/pdfjs/build
pdfjs=2.16.105
if [ ! -f "$out/npm/pdfjs-dist-$pdfjs.tgz" ]; then
    mkdir -p "$out/npm"
    (cd "$out/npm" && npm pack --prefer-offline "pdfjs-dist@$pdfjs" > /dev/null)
fi
rm -rf "$out/assets" && mkdir -p "$out/assets/pdfjs/build"
tar -xzf "$out/npm/pdfjs-dist-$pdfjs.tgz" -C "$out/assets/pdfjs/build" --strip-components=3 \
    package/legacy/build/pdf.js package/legacy/build/pdf.worker.js
assets=(-A "$out/assets")
[ -d src/main/assets ] && assets+=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" "${res[@]}" "${assets[@]}" \
    -J "$out/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$out/resources.ap_" 2>&1 \
    | { grep -v "nothing matches overlay file" || true; }
