#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars, compiles the app's resources
# with aapt (R of the app and its extra packages, and the resource apk that Robolectric loads), and
# writes each library's R from its R.txt with the app's ids.
set -euo pipefail
t=target
r=$t/generated-sources/r
mkdir -p $t/classes $t/aar $r
res=(-S src/main/res) assets=(-A src/main/assets)
for aar in $t/aars/*.aar; do
  d=$t/aar/$(basename "$aar" .aar)
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $t/classes; done
  if [ -d "$d/res" ]; then
    # aapt v1 does not read some newer resource syntax
    find "$d/res" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e '/name="android:/s# format="[^"]*"##' \
      -e 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
  fi
  [ -d "$d/assets" ] && assets+=(-A "$d/assets")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" "${assets[@]}" \
  --extra-packages reader.ydyqv.book:org.litepal --output-text-symbols $t -J $r -F $t/resources.ap_
for d in $t/aar/*/; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  mkdir -p "$r/${pkg//.//}"
  sort -s -k2,2 "$d/R.txt" | awk -v pkg="$pkg" '
    NR == FNR { k = $2 " " $3; sub(/^[^ ]+ [^ ]+ [^ ]+ /, ""); v[k] = $0; next }
    FNR == 1 { print "package " pkg ";\npublic final class R {" }
    $2 != type { if (type) print "}"; type = $2; print "public static final class " type " {" }
    { k = $2 " " $3; val = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", val); if (k in v) val = v[k]
      print "public static final " $1 " " $3 " = " val ";" }
    END { print "}\n}" }' $t/R.txt - > "$r/${pkg//.//}/R.java"
done
