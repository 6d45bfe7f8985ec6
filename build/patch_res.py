"""Patches copies of AAR res folders (argument: the folder holding them) so that Debian's aapt 1,
linked against framework-res API 29, reads them. Only the copies under target/ are changed."""
import os
import re
import sys

root = sys.argv[1]


def fix_values(text):
    text = re.sub(r'<macro\b[^>]*?(/>|>.*?</macro>)', '', text, flags=re.S)
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', text)

    # one <attr> of a name inside each declare-styleable
    def dedupe(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr\s+name="([^"]+)"\s*/>', line)
            if a:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)
    return re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe, text, flags=re.S)


NEW_ATTRS = r'android:(lStar|fontVariationSettings|ttcIndex|keyboardNavigationCluster)'

# macros (aapt 1 has none): each @macro/name is replaced by the macro's value
macros = {}
for dirpath, _, files in os.walk(root):
    for f in files:
        if f.endswith('.xml') and os.path.basename(dirpath).startswith('values'):
            with open(os.path.join(dirpath, f), encoding='utf-8') as fh:
                for name, value in re.findall(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', fh.read(), re.S):
                    macros[name] = value.strip()


def expand(text):
    for _ in range(5):
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    return text

for dirpath, _, files in os.walk(root):
    for f in files:
        if not f.endswith('.xml'):
            continue
        path = os.path.join(dirpath, f)
        with open(path, encoding='utf-8') as fh:
            text = fh.read()
        orig = text
        text = expand(text)
        in_values = os.path.basename(dirpath).startswith('values')
        if in_values:
            text = fix_values(text)
            # items naming attributes or colours that API 29 lacks
            text = re.sub(r'\s*<item name="' + NEW_ATTRS + r'"[^>]*>.*?</item>', '', text, flags=re.S)
            text = re.sub(r'\s*<attr name="' + NEW_ATTRS + r'"\s*/>', '', text)
        else:
            text = text.replace('"@id/', '"@+id/')
            text = re.sub(r'\s' + NEW_ATTRS + r'="[^"]*"', '', text)
        if text != orig:
            with open(path, 'w', encoding='utf-8') as fh:
                fh.write(text)
