#!/bin/sh
# Unpacks the AARs that Maven copied into target/aar, puts their classes into target/classes, and
# links the app's and their resources with Debian's aapt: R classes in target/r, the linked
# resources in target/resources.ap_, and Robolectric's test_config.properties pointing at them.
set -e
cd "$(dirname "$0")"
rm -rf target/aar-x target/r
mkdir -p target/aar-x target/classes target/r target/test-classes/com/android/tools
res="" pkgs=""
for aar in target/aar/*.aar; do
	d=target/aar-x/$(basename "$aar" .aar)
	unzip -qo "$aar" -d "$d"
	[ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes
	if [ -d "$d/res" ]; then
		res="$res -S $d/res"
		pkgs="$pkgs:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
	fi
done
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
	-I /usr/share/android-framework-res/framework-res.apk -m -J target/r --extra-packages "${pkgs#:}" \
	-F target/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/target/resources.ap_" \
	"$PWD/src/main/AndroidManifest.xml" > target/test-classes/com/android/tools/test_config.properties
