#!/usr/bin/env bash
# Android build steps that Maven has no plugin for. pom.xml runs this (exec-maven-plugin, phase
# generate-sources) after maven-dependency-plugin has copied every AAR of the dependency list into
# target/aar/main (compile+runtime scope) and target/aar/test (all scopes). It
#  1. explodes each AAR and puts the classes of its classes.jar and libs/*.jar into target/classes
#     (test-only AARs: target/test-classes), where javac, kotlinc and surefire all look;
#  2. links src/main/res with the res/ of every AAR using aapt (v1, Debian) against the API-29
#     framework-res.apk, writing target/generated-sources/r/<app package>/R.java and
#     target/resources.ap_ (resources.arsc + binary XML + assets), which Robolectric loads through
#     src/test/resources/com/android/tools/test_config.properties;
#  3. writes R.java for each library package with that library's own symbols (its R.txt).
# Needs: apt-get install aapt android-framework-res unzip
# Also stages src/main/java (see below).
# usage: android-prebuild.sh <project.basedir> <project.build.directory>
set -euo pipefail
B=$1; T=$2
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for tool in aapt unzip java; do
  command -v "$tool" >/dev/null || { echo "android-prebuild: $tool not found (apt-get install aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "android-prebuild: $FRAMEWORK not found (apt-get install android-framework-res)" >&2; exit 1; }
MANIFEST=$B/src/main/AndroidManifest.xml
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
gen=$T/generated-sources/r

# src/main/java is compiled from a staged copy that leaves out the files tools/excluded.txt lists
# (paths below src/main/java; parts of the first commit not yet brought into the build)
rm -rf "$T/staged-src"; mkdir -p "$T/staged-src"; cp -r "$B/src/main/java/." "$T/staged-src/"
if [ -f "$B/tools/excluded.txt" ]; then
  { grep -v '^#' "$B/tools/excluded.txt" || true; } | while read -r f; do [ -n "$f" ] && rm -f "$T/staged-src/$f"; done
fi

# skip everything when nothing that goes in has changed since the last run
stamp=$T/aar/prebuild.stamp
sig=$( { ls -l "$T"/aar/main "$T"/aar/test | awk '{print $5, $NF}'
         for p in "$B/src/main/res" "$B/src/main/assets" "$MANIFEST" "$B/tools"; do
           if [ -e "$p" ]; then find "$p" -type f -printf '%p %s %T@\n'; fi
         done | sort
       } | md5sum | cut -d' ' -f1)
if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$sig" ] && [ -f "$T/resources.ap_" ] && [ -d "$gen" ] && [ -d "$T/classes/androidx" ]; then
  echo "android-prebuild: up to date"; exit 0
fi
rm -f "$stamp"

X=$T/aar/exploded
rm -rf "$X"; mkdir -p "$X" "$T/classes" "$T/test-classes"
explode() { # aar dir
  mkdir -p "$2"
  unzip -qq -o "$1" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$2" 2>/dev/null || [ $? -eq 11 ]
}
classes_into() { # exploded-dir dest
  local j
  for j in "$1"/classes.jar "$1"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qq -o "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || [ $? -eq 11 ]
  done
}

res_dirs=(); libs=()
for aar in "$T"/aar/main/*.aar; do
  d=$X/main/$(basename "$aar" .aar)
  explode "$aar" "$d"
  classes_into "$d" "$T/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_dirs+=("$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ] && [ -s "$d/R.txt" ]; then libs+=("$p=$d/R.txt"); fi
done
for aar in "$T"/aar/test/*.aar; do
  n=$(basename "$aar"); [ -f "$T/aar/main/$n" ] && continue   # only the test-scoped ones
  d=$X/test/${n%.aar}
  explode "$aar" "$d"
  classes_into "$d" "$T/test-classes"
done

# The app's own res, staged: aapt v1 predates the res/navigation type, so navigation graphs move
# to res/xml (same XML; NavInflater does not care) and @navigation/ references become @xml/.
APPRES=$T/aar/app-res
rm -rf "$APPRES"; cp -r "$B/src/main/res" "$APPRES"
navs=()
for nd in "$APPRES"/navigation*; do
  [ -d "$nd" ] || continue
  xd=$APPRES/xml${nd#"$APPRES"/navigation}
  mkdir -p "$xd"
  for f in "$nd"/*.xml; do
    if [ -e "$xd/$(basename "$f")" ]; then echo "android-prebuild: res/xml and res/navigation both have $(basename "$f")" >&2; exit 1; fi
    navs+=("$(basename "$f" .xml)"); mv "$f" "$xd/"
  done
  rmdir "$nd"
done
if [ ${#navs[@]} -gt 0 ]; then { grep -rl '@navigation/' "$APPRES" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'; fi

# aapt v1 rejects some aapt2-era constructs (in library res; @id/ forward references in the app's
# res too): rewrite them in the staged copies (see AarRes.java)
java "$B/tools/AarRes.java" fix "$APPRES" "${res_dirs[@]}"

rm -rf "$gen"; mkdir -p "$gen" "$T/aapt"
S=(-S "$APPRES"); for r in "${res_dirs[@]}"; do S+=(-S "$r"); done
A=(); [ -d "$B/src/main/assets" ] && A=(-A "$B/src/main/assets")
# --max-res-version 29: skip res folders for API 30+ (values-v31 ...), whose framework
# references the API-29 framework-res.apk does not have
aapt package -f -m --auto-add-overlay --no-crunch --max-res-version 29 \
  -M "$MANIFEST" -I "$FRAMEWORK" "${S[@]}" "${A[@]}" \
  -J "$gen" --output-text-symbols "$T/aapt" -F "$T/resources.ap_" 2>&1 \
  | { grep -v -e '^max res 29, skipping' -e '^nothing matches overlay file' || true; }
[ -f "$T/resources.ap_" ] || { echo "android-prebuild: aapt failed" >&2; exit 1; }

# keep R.navigation.<graph> for code that uses it: same ids as R.xml.<graph>
if [ ${#navs[@]} -gt 0 ]; then
  rj=$gen/${APP_PKG//.//}/R.java
  { printf '    public static final class navigation {\n'
    for n in $(printf '%s\n' "${navs[@]}" | sort -u); do
      printf '        public static final int %s=%s;\n' "$n" "$(awk -v n="$n" '$2=="xml" && $3==n {print $4}' "$T/aapt/R.txt")"
    done
    printf '    }\n}\n'; } > "$T/aapt/navigation.java"
  sed -i '$ d' "$rj"; cat "$T/aapt/navigation.java" >> "$rj"
fi

# R.java per library package, holding only its own symbols (its R.txt), with the app's values
java "$B/tools/AarRes.java" rjava "$T/aapt/R.txt" "$gen" "${libs[@]}"
echo "$sig" > "$stamp"
echo "android-prebuild: $(ls "$T"/aar/main/*.aar | wc -l) AARs, ${#res_dirs[@]} res folders linked, $(find "$gen" -name R.java | wc -l) R.java"
