#!/bin/sh
set -e
T=target C=node_modules/@capacitor/android/capacitor/src/main R= P=
npm ci
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -types jar aar bundle -retrieve "$T/lib/[artifact]-[revision].[ext]"
for a in $T/lib/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d $T/classes
  [ -d $d/res ] && R="$R -S $d/res"
  P=$P:$(sed -n 's/.*package="\([^"]*\).*/\1/p' $d/AndroidManifest.xml)
done
sed -i 's/<id name=/<item type="id" name=/' $T/lib/*/res/values/values.xml
aapt p -f -m --auto-add-overlay -J $T -M src/main/AndroidManifest.xml -S src/main/res -S $C/res $R -A src/main/assets -A $C/assets \
  -I $T/lib/android-all-*.jar -F $T/app.apk --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -encoding UTF-8 -d $T/classes -cp "$T/lib/*:$T/classes" $(find $C/java $T src/main/java src/test/java -name '*.java')
java -cp "$T/classes:$T/lib/*:src/test/resources" org.junit.runner.JUnitCore net.pribelia.saludguia.MainActivityTest
