#!/usr/bin/env bash
# Build step run by Maven (generate-sources), from the project's root given as $1:
# 1. unpacks the AARs that maven-dependency-plugin copied into target/aar-files: their classes go into target/classes,
#    their res/ and packages feed aapt;
# 2. compiles AndroidManifest.xml and src/main/res with Debian's aapt into R (the app's package, its extra R packages
#    and each library's) and into the resource apk that Robolectric loads (test_config.properties).
set -euo pipefail
root=$(cd "${1:-.}" && pwd)
target=$root/target
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "prepare.sh: aapt is missing (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$framework" ] || { echo "prepare.sh: $framework is missing (apt-get install android-framework-res)" >&2; exit 1; }

# 1. AARs
mkdir -p "$target/aar" "$target/classes"
res_args=()
packages=()
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
    for jar in "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*'
    done
    # Debian's aapt reads neither <id name=".."/> nor a format given to a framework attr: write both its way
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} + 2>/dev/null || true
    # nor an @id in a layout before the @+id that declares it
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} + 2>/dev/null || true
    touch "$dir/.done"
  fi
  # Kotlin finds a library's top-level functions (viewModelScope, …) through its META-INF/*.kotlin_module
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || true
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done

# ARouter is built against the support library: point its references at androidx (what Jetifier does in Gradle)
python3 "$root/build/jetify.py" "$target/classes/com/alibaba/android/arouter"

# 2. resources
extra=$(printf '%s\n' com.sohu.focus.live.uiframework com.sohu.focus.live.im com.sohu.focus.live.kernal "${packages[@]}" | sort -u | paste -sd: -)
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$extra"
printf 'android_resource_apk=%s\nandroid_custom_package=com.sohu.focus.live\n' "$target/resources.ap_" \
  > "$target/test-classes/com/android/tools/test_config.properties"
