#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources); runnable by hand too:
#   bash tools/android-resources.sh <basedir> <target dir> <local repository>
# 1. unpacks every AAR that maven-dependency-plugin listed (target/aar/{main,test}.list)
#    into target/aar/<artifact>/ and unzips its classes.jar (and libs/*.jar) into
#    target/classes (main) or target/test-classes (test), since Maven puts no AAR on a class path;
# 2. runs Debian's aapt over the app's res/ and every AAR's res/, writing R.java for the
#    manifest package, for com.valvovex and for every AAR's package into
#    target/generated-sources/r, and the compiled resources into target/resources.ap_
#    (the file that test_config.properties points Robolectric at).
set -euo pipefail
usage="usage: android-resources.sh <basedir> <target dir> [<local repository>]"
base=${1:?$usage}
target=${2:?$usage}
repo=${3:-$HOME/.m2/repository}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
# R without an import resolves to its own package: aapt writes R there too
EXTRA_PACKAGES=${EXTRA_PACKAGES:-com.valvovex:com.valvovex.common:com.valvovex.contact:com.valvovex.settings:com.valvovex.settings.backup:com.valvovex.theme:com.valvovex.user:com.valvovex.view}

if ! command -v "$AAPT" >/dev/null || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "android-resources.sh: needs Debian's aapt and framework-res.apk:" >&2
  echo "  apt-get update && apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

extract() { # zip dest
  local zip=$1 dest=$2
  mkdir -p "$dest"
  if command -v unzip >/dev/null; then
    unzip -qq -o "$zip" -d "$dest"
  else
    (cd "$dest" && jar xf "$zip")   # the JDK's jar tool as a fallback
  fi
}

res_dirs=()
packages=$EXTRA_PACKAGES
for scope in main test; do
  classes=$target/classes
  if [ "$scope" = test ]; then classes=$target/test-classes; fi
  list=$target/aar/$scope.list                   # written by maven-dependency-plugin:build-classpath
  if [ ! -f "$list" ]; then echo "android-resources.sh: $list missing: run mvn, not this script alone" >&2; exit 1; fi
  [ -s "$list" ] || continue
  IFS=':' read -r -a aars < "$list" || true   # the list has no final newline
  for aar in "${aars[@]}"; do
    # name the folder groupId.artifactId-version, since artifactIds repeat
    # (android.arch.core:runtime and android.arch.lifecycle:runtime are both runtime-1.1.1.aar)
    rel=${aar#"$repo"/}                          # com/android/support/appcompat-v7/28.0.0/appcompat-v7-28.0.0.aar
    v=$(dirname "$rel"); a=$(dirname "$v"); g=$(dirname "$a")
    if [ "$rel" = "$aar" ]; then g=$(basename "$g"); fi   # not under the local repository: last group segment
    name=$(echo "${g#/}" | tr / .).$(basename "$a")-$(basename "$v")
    dir=$target/aar/$name
    if [ ! -f "$dir/AndroidManifest.xml" ] || [ "$aar" -nt "$dir/AndroidManifest.xml" ]; then
      rm -rf "$dir"
      extract "$aar" "$dir"
      touch "$dir/AndroidManifest.xml"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then extract "$jar" "$classes"; fi   # its META-INF holds only *.version files
    done
    if [ "$scope" = main ]; then
      if [ -d "$dir/res" ]; then res_dirs+=(-S "$dir/res"); fi
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
      case ":$packages:" in
        *":$pkg:"*) ;;                           # vector-drawable and animated-vector-drawable share one
        *) if [ -n "$pkg" ]; then packages=$packages:$pkg; fi ;;
      esac
    fi
  done
done

assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi   # Robolectric reads assets only from the .ap_

gen=$target/generated-sources/r
apk=$target/resources.ap_
# skip aapt (and so javac's work on R.java) when nothing it reads changed since the last run
inputs=("$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$target/aar/main.list" "${BASH_SOURCE[0]}")
if [ -d "$base/src/main/assets" ]; then inputs+=("$base/src/main/assets"); fi
if [ -f "$apk" ] && [ -d "$gen" ] && [ -z "$(find "${inputs[@]}" -newer "$apk" -print -quit)" ]; then
  exit 0
fi
rm -rf "$gen"; mkdir -p "$gen"
# The first -S wins over later ones: the app's res/ comes first.
"$AAPT" package -f --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  -S "$base/src/main/res" "${res_dirs[@]}" \
  "${assets[@]}" \
  -m -J "$gen" \
  --extra-packages "$packages" \
  -F "$apk"
