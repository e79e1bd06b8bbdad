#!/bin/bash
# Builds the library and runs its tests.
set -eo pipefail
B=build L=build/lib F=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $F ] || { apt-get update -qq && apt-get install -y -qq aapt android-framework-res; }
rm -rf $B/{aar,gen,main,test} && mkdir -p $B/{aar,gen}
mvn -q dependency:copy -Dartifact=org.apache.ivy:ivy:2.5.2 -DoutputDirectory=$B
java -jar $B/ivy-2.5.2.jar -ivy ivy.xml -sync -retrieve "$L/[conf]/[artifact]-[revision].[ext]" -types jar aar bundle >$B/ivy.log
for f in $L/lib/*; do n=$B/aar/$(basename $f .aar); [[ $f == *.aar ]] && unzip -qo $f -d $n && f=$n/classes.jar; C+=$f:; done
sed -i -e 's/<id name=/<item type="id" name=/' -e '/android:lStar/d' $B/aar/*/res/values/values.xml
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res $(printf -- '-S %s ' $B/aar/*/res) --extra-packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' $B/aar/*/AndroidManifest.xml | sort -u | paste -sd:) -I $F -J $B/gen -F $B/res.apk
kc() { java -cp "$L/kotlinc/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -Xplugin=$(echo $L/kotlinc/*compose*) "$@"; }
kc -cp $C -d $B/main $(find src/main/java $B/gen -name '*.[kj]*')
javac -cp $C -d $B/main $(find $B/gen -name R.java)
kc -cp $B/main:$C -Xfriend-paths=$B/main -d $B/test $(find src/test -name '*.kt')
java -Drobolectric.usePreinstrumentedJars=false -cp $B/test:src/test/resources:$B/main:$C org.junit.runner.JUnitCore $(cd $B/test && find * -name '*Test.class' | sed 's/\.class//;s|/|.|g')
