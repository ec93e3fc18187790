#!/usr/bin/env bash
# The build's resource step (run by Maven in generate-sources, from the project's folder):
# unpacks the AARs that maven-dependency-plugin copied to target/aar, puts their classes in
# target/classes (those of the tests' AARs, in target/aar-test, in target/test-classes), compiles
# their res/ and the app's with Debian's aapt2, links them with the manifest against
# framework-res.apk into target/resources.ap_ (the package Robolectric loads), and writes each
# library's R class from the linked table. The committed R classes keep their
# numbers through --stable-ids, and no R is written for their packages.
set -euo pipefail
T=target W=target/res-work FW=/usr/share/android-framework-res/framework-res.apk
committed="src/main/java/com/calderel/cloudhrm/R.java src/main/java/androidx/cardview/R.java src/main/java/androidx/navigation/common/R.java"
rm -rf "$W" "$T/generated-sources/r"
mkdir -p "$W/lib" "$W/flat" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

# Later overlays win: core before appcompat, appcompat before material, the app last.
order() { case "$1" in core-1*) echo 1;; appcompat*) echo 2;; material*) echo 3;; *) echo 0;; esac; }
overlays=()
for aar in $(for f in "$T"/aar/*.aar; do b=$(basename "$f"); echo "$(order "$b") $f"; done | sort | cut -d' ' -f2); do
  name=$(basename "$aar" .aar) d="$W/lib/$name"
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    aapt2 compile --dir "$d/res" -o "$W/flat/$name.zip"
    overlays+=(-R "$W/flat/$name.zip")
  fi
done
for aar in "$T"/aar-test/*.aar; do
  unzip -p "$aar" classes.jar > "$W/test.jar" && unzip -qo "$W/test.jar" -d "$T/test-classes"
done
aapt2 compile --dir src/main/res -o "$W/flat/app.zip"

# Stable ids from the committed R classes: a style's "_" is a "." in its resource name.
awk '/static final class/ { type = $5 }
     /static final int [A-Za-z_0-9]+ = / && type != "styleable" {
       name = $5; if (type == "style") gsub("_", ".", name)
       sub(";", "", $7); printf "com.calderel.cloudhrm:%s/%s = 0x%08x\n", type, name, $7 }' $committed > "$W/stable-ids.txt"

aapt2 link -o "$T/resources.ap_" -I "$FW" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${overlays[@]}" -R "$W/flat/app.zip" --stable-ids "$W/stable-ids.txt" --output-text-symbols "$W/R.txt"

# Every committed id that the table holds must have its committed number.
awk 'NR == FNR { split($1, a, "[:/]"); want[a[2] " " a[3]] = $3; next }
     { n = $3; if ($2 == "style") gsub("_", ".", n); k = $2 " " n
       if ($1 == "int" && (k in want) && want[k] != $4) { print "id changed: " k " " $4 " != " want[k]; bad = 1 } }
     END { exit bad }' "$W/stable-ids.txt" "$W/R.txt"

# Each library's R: the entries of its R.txt with their linked values.
skip=" com.calderel.cloudhrm androidx.cardview androidx.navigation.common "
for d in "$W"/lib/*; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  case "$skip" in *" $pkg "*) continue;; esac
  mkdir -p "$T/generated-sources/r/${pkg//.//}"
  awk -v pkg="$pkg" 'NR == FNR { k = $2 " " $3; $1 = $2 = $3 = ""; val[k] = substr($0, 4); next }
       { k = $2 " " $3; if (!(k in val) || seen[k]++) next
         jt = ($1 == "int[]") ? "int[]" : "int"
         body[$2] = body[$2] "    public static final " jt " " $3 " = " val[k] ";\n" }
       END { print "package " pkg ";\n\npublic final class R {"
             for (t in body) print "  public static final class " t " {\n" body[t] "  }"
             print "}" }' "$W/R.txt" "$d/R.txt" > "$T/generated-sources/r/${pkg//.//}/R.java"
done
