"""Writes each library's R.java (argument 1: the folder of AAR res copies, 2: the app's R.txt from
aapt, 3: the source folder) with only the names of that library's R.txt and the numbers of the
app's table, as Android's build does for library R classes. A styleable keeps every attribute that
the library names: framework attributes newer than aapt's framework keep their framework number."""
import os
import re
import sys

res_root, app_rtxt, out = sys.argv[1:4]
values = {}
for line in open(app_rtxt, encoding='utf-8'):
    parts = line.split(' ', 3)
    if len(parts) == 4:
        values[(parts[1], parts[2])] = (parts[0], parts[3].strip())


def styleables(lines):
    """(name -> [(attr id, attr name)]) sorted by id, from a library R.txt and the app's numbers."""
    arrays, entries = {}, {}
    for parts in lines:
        if parts[0] == 'int[]' and parts[1] == 'styleable':
            arrays[parts[2]] = re.findall(r'0x[0-9a-fA-F]+', parts[3])
    for parts in lines:
        if parts[0] == 'int' and parts[1] == 'styleable':
            for s in arrays:
                if parts[2].startswith(s + '_') and parts[2][len(s) + 1:] and (s, ) and \
                        not any(parts[2].startswith(o + '_') and len(o) > len(s) for o in arrays):
                    attr = parts[2][len(s) + 1:]
                    if attr.startswith('android_'):
                        number = int(arrays[s][int(parts[3])], 16)
                    elif ('attr', attr) in values:
                        number = int(values[('attr', attr)][1], 16)
                    else:
                        break
                    entries.setdefault(s, []).append((number, attr))
                    break
    return {s: sorted(entries.get(s, [])) for s in arrays}


for lib in sorted(os.listdir(res_root)):
    rtxt = os.path.join(res_root, lib, 'R.txt')
    manifest = os.path.join(res_root, lib, 'AndroidManifest.xml')
    if not os.path.isfile(rtxt) or os.path.getsize(rtxt) == 0:
        continue
    pkg = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
    lines = [line.rstrip('\n').split(' ', 3) for line in open(rtxt, encoding='utf-8')]
    lines = [p for p in lines if len(p) == 4]
    types = {}
    for parts in lines:
        if parts[1] != 'styleable' and (parts[1], parts[2]) in values:
            types.setdefault(parts[1], []).append('int %s = %s' % (parts[2], values[(parts[1], parts[2])][1]))
    for s, attrs in styleables(lines).items():
        types.setdefault('styleable', []).append(
            'int[] %s = new int[] { %s }' % (s, ', '.join('0x%08x' % n for n, _ in attrs)))
        for i, (_, attr) in enumerate(attrs):
            types['styleable'].append('int %s_%s = %d' % (s, attr, i))
    d = os.path.join(out, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w', encoding='utf-8') as fh:
        fh.write('package %s;\n\npublic final class R {\n' % pkg)
        for t, fields in sorted(types.items()):
            fh.write('  public static final class %s {\n' % t)
            fh.writelines('    public static final %s;\n' % f for f in fields)
            fh.write('  }\n')
        fh.write('}\n')
