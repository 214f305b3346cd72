set -e
mvn -q dependency:copy-dependencies
d=target/dependency c=node_modules/@capacitor/android/capacitor/src/main
for a in $d/*.aar; do
x=${a%.aar}
unzip -qo $a -d $x
unzip -qo $x/classes.jar -d target/classes
p+=:$(grep -Po 'package="\K[^"]+' $x/AndroidManifest.xml)
done
sed -i 's/<id /<item type="id" /' $d/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $c/res $(printf ' -S %s' $d/*/res) -I $d/android-all* -A src/main/assets -A $c/assets -F target/app.apk -J target --custom-package com.getcapacitor.android --extra-packages ${p:1}
javac -d target/classes -cp "$d/*:target/classes" $(find $c/java target -name *.java)
mvn test
