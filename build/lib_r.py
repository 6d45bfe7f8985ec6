"""Writes each library's R.java (argument 1: the folder of AAR res copies, 2: the app's R.txt from
aapt, 3: the source folder) with only the names of that library's R.txt and the numbers of the
app's table, as Android's build does for library R classes."""
import os
import re
import sys

res_root, app_rtxt, out = sys.argv[1:4]
values = {}
for line in open(app_rtxt, encoding='utf-8'):
    parts = line.split(' ', 3)
    if len(parts) == 4:
        values[(parts[1], parts[2])] = (parts[0], parts[3].strip())

for lib in sorted(os.listdir(res_root)):
    rtxt = os.path.join(res_root, lib, 'R.txt')
    manifest = os.path.join(res_root, lib, 'AndroidManifest.xml')
    if not os.path.isfile(rtxt) or os.path.getsize(rtxt) == 0:
        continue
    pkg = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
    types = {}
    for line in open(rtxt, encoding='utf-8'):
        parts = line.split(' ', 3)
        if len(parts) == 4 and (parts[1], parts[2]) in values:
            types.setdefault(parts[1], {})[parts[2]] = values[(parts[1], parts[2])]
    d = os.path.join(out, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w', encoding='utf-8') as fh:
        fh.write('package %s;\n\npublic final class R {\n' % pkg)
        for t, names in sorted(types.items()):
            fh.write('  public static final class %s {\n' % t)
            for n, (jt, v) in sorted(names.items()):
                fh.write('    public static final %s %s = %s;\n' % (jt, n, v.replace('{', 'new int[] {') if jt == 'int[]' else v))
            fh.write('  }\n')
        fh.write('}\n')
