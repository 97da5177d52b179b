#!/bin/sh
set -e
command -v aapt || (apt-get update && apt-get install -y aapt)
mvn -B test-compile
M=~/.m2/repository
mkdir -p target/ids/values
awk 'BEGIN{print "<resources>"}/class/{t=$5}/0x/{sub(/;/,"");print "<public type=\""t"\" name=\""$4"\" id=\""$6"\"/>"}END{print "</resources>"}' src/main/java/app/syriza/jobreminder/R.java >target/ids/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/ids -S src/main/res -I $M/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar -F target/app.apk
cd target/test-classes
jar xf $M/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar
jar xf classes.jar
cd ../..
mvn -B surefire:test
