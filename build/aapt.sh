#!/usr/bin/env bash
# Compile app + AAR resources with Debian's aapt (1, v10) into target/res.apk and write the R classes of the
# app (final constants) and of every library package. Run by exec-maven-plugin in generate-sources, after
# maven-dependency-plugin copied the AARs to target/aar/{main,test}/<artifactId>.aar and jarjar to target/tools.
# Needs: bash, JDK 'jar' and 'java', perl (Essential on Debian), aapt + android-framework-res (apt).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target; AAR=$T/aar/main
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
GEN=$T/generated-sources/lib-r; ALL=$T/aapt/r-all
rm -rf "$GEN" "$ALL"; mkdir -p "$GEN" "$ALL" "$T/classes"
# 0. explode the AARs copied by maven-dependency-plugin (it has no 'aar' unarchiver)
for f in "$T"/aar/main/*.aar "$T"/aar/test/*.aar; do
  [ -f "$f" ] || continue; d=${f%.aar}; rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$OLDPWD/$f")
done
# 0a. SmartRefreshLayout 2.1.0 still names android.support classes: rewrite them to AndroidX (jetify)
JJ=$(ls "$T"/tools/*.jar | tr '\n' ':')
for d in "$AAR"/refresh-*/; do
  java -cp "$JJ" org.pantsbuild.jarjar.Main process build/jetify.rules "$d/classes.jar" "$d/classes-x.jar" >/dev/null
  mv "$d/classes-x.jar" "$d/classes.jar"
done
# 0b. make AAPT2-era library resources readable by aapt 1 (perl is Essential on Debian):
#   <id name=x/>                       -> <item type="id" name=x/>
#   <attr format=.. name="android:x"/> -> format dropped (aapt1: "already defined")
#   <dimen>30%</dimen>                 -> <item type="dimen" format="fraction">
#   <attr name="android:lStar"/> (API 31) -> local attr android_lStar (keeps R field X_android_lStar)
#   <macro name=m>v</macro> + @macro/m -> v substituted everywhere, macro removed
MACROS=$T/aapt/macros.txt; mkdir -p "$T/aapt"
cat "$T"/aar/main/*/res/values*/*.xml 2>/dev/null | perl -ne 'print "$1\t$2\n" while /<macro name="([^"]+)">([^<]*)<\/macro>/g' > "$MACROS"
find "$T"/aar/main/*/res -name '*.xml' -print0 | xargs -0 perl -i -e '
  BEGIN { open(M, "<", shift) or die; while (<M>) { chomp; my ($k,$v)=split /\t/; $m{$k}=$v } }
  while (<>) {
    1 while s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : die "unknown macro $1"}e;
    next if /^\s*<macro name=.*<\/macro>\s*$/;
    s{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;
    s{ format="[^"]*"}{}g if /<attr [^>]*name="android:/;
    s{<attr name="android:lStar"\s*/>}{<attr name="android_lStar" format="float"/>}g;
    s{<dimen name="([^"]*)">([0-9.]+%)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
    print;
  }' "$MACROS"
# 0c. framework-res.apk is API 29: drop library resource dirs qualified for API 30+ (-v30 ... -v39)
rm -rf "$T"/aar/main/*/res/*-v3[0-9]
# 1. library classes: extract every AAR's classes.jar (and libs/*.jar) into target/classes
for j in "$AAR"/*/classes.jar "$AAR"/*/libs/*.jar; do
  [ -f "$j" ] && (cd "$T/classes" && jar xf "$OLDPWD/$j")
done
rm -f "$T/classes/META-INF/MANIFEST.MF"
# 2. resource dirs (app first = highest priority) and the library packages that have resources
S=(-S src/main/res); PKGS=()
for d in "$AAR"/*/; do
  [ -d "$d/res" ] && S+=(-S "${d}res")
  [ -s "$d/R.txt" ] && PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
# aapt 1 needs ids declared before an @id/x forward reference: declare every @+id used anywhere in a values
# file of its own (lowest priority)
IDS=$T/aapt/ids-res/values; mkdir -p "$IDS"
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' src/main/res "$AAR"/*/res 2>/dev/null | cut -d/ -f2 | sort -u |
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$IDS/ids.xml"
S+=(-S "$T/aapt/ids-res")
EXTRA=$(IFS=:; echo "${PKGS[*]}")
A=(); [ -d src/main/assets ] && A=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FW" "${S[@]}" "${A[@]}" \
  --extra-packages "$EXTRA" -J "$ALL" -F "$T/res.apk" --output-text-symbols "$T/aapt"
# 3. the R classes of the app and of every library package
( cd "$ALL" && find . -name R.java ) | while read -r f; do
  mkdir -p "$GEN/$(dirname "$f")"; cp "$ALL/$f" "$GEN/$f"; done
echo "aapt: $(ls "$GEN" -R | grep -c '^R.java$') R classes, resource apk $T/res.apk"
