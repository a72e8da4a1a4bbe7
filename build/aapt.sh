#!/bin/bash
# Unpacks the AARs that Maven copied (target/aars/{main,test}), puts their classes on the class
# paths (target/classes, target/test-classes), and runs Debian's aapt to make R.java for the app
# and for each library package with resources, and the packaged resources target/app.ap_.
set -euo pipefail
base=$1; target=$2; frameworkres=$3
aars=$target/aars
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"
unpack() { # $1 = main|test, $2 = class output
  for aar in "$aars/$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; (cd "$dir" && unzip -qo "$aar")
    fi
    [ -f "$dir/classes.jar" ] && (cd "$2" && unzip -qo "$dir/classes.jar" -x "META-INF/*" || [ $? = 11 ])
  done
}
unpack main "$target/classes"
unpack test "$target/test-classes"
resdirs=(); pkgs=()
for dir in "$aars"/main/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resdirs+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resdirs[@]}" \
  --extra-packages "$extra" -I "$frameworkres" \
  -J "$target/generated-sources/r" -F "$target/app.ap_"
