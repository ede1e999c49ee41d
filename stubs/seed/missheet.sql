------------------------------------------------------------------------------------------------------
-- STAND-IN data (not the real server's) for the MIS reports of part 2: referral list, MPO list,
-- day-wise expense summary, daily and monthly top sheets. Runs after stubs/seed.sql and reads its
-- app_user, section and collection tables; its own tables are prefixed ms_.
------------------------------------------------------------------------------------------------------

-- Doctors who refer patients; a switched-off one is not listed.
CREATE TABLE ms_referral_doctor (
    ref_id         INT PRIMARY KEY,
    title          VARCHAR(20) NOT NULL,
    name           VARCHAR(80) NOT NULL,
    degree         VARCHAR(80) NOT NULL,
    speciality     VARCHAR(80) NOT NULL,
    contact_number VARCHAR(20),
    added_at       TIMESTAMP NOT NULL,
    active_flag    INT DEFAULT 1 NOT NULL
);
INSERT INTO ms_referral_doctor (ref_id, title, name, degree, speciality, contact_number, added_at, active_flag) VALUES
    (1, 'Dr.',   'Anwar Hossain',  'MBBS, FCPS', 'Cardiology',       '01711000101', DATEADD(DAY, -200, CURRENT_TIMESTAMP), 1),
    (2, 'Dr.',   'Nasrin Akter',   'MBBS, DGO',  'Gynaecology',      '01711000102', DATEADD(DAY, -150, CURRENT_TIMESTAMP), 1),
    (3, 'Prof.', 'Kamal Uddin',    'MBBS, MD',   'Medicine',         NULL,          DATEADD(DAY, -90, CURRENT_TIMESTAMP), 1),
    (4, 'Dr.',   'Sharmin Sultana', 'BDS',       'Dental Surgery',   '01811000104', DATEADD(DAY, -30, CURRENT_TIMESTAMP), 1),
    (5, 'Dr.',   'Rafiq Islam',    'MBBS, MS',   'Orthopaedics',     '01911000105', DATEADD(DAY, -5, CURRENT_TIMESTAMP), 1),
    (6, 'Dr.',   'Old Referrer',   'MBBS',       'General Practice', '01511000106', DATEADD(DAY, -900, CURRENT_TIMESTAMP), 0);

-- Medical promotion officers with up to two phone numbers.
CREATE TABLE ms_mpo (
    mpo_id      INT PRIMARY KEY,
    nick_name   VARCHAR(40) NOT NULL,
    full_name   VARCHAR(80) NOT NULL,
    phone1      VARCHAR(20),
    phone2      VARCHAR(20),
    active_flag INT DEFAULT 1 NOT NULL
);
INSERT INTO ms_mpo (mpo_id, nick_name, full_name, phone1, phone2, active_flag) VALUES
    (1, 'Babu',  'Abdul Karim',    '01712000201', '01812000201', 1),
    (2, 'Mitu',  'Mahmuda Begum',  NULL,          '01812000202', 1),
    (3, 'Tipu',  'Tipu Sultan',    '01712000203', NULL,          1),
    (4, 'Gone',  'Former Officer', '01712000204', NULL,          0);

-- Expenses: each item belongs to a type, each type to a head, each head to a service section.
CREATE TABLE ms_exp_head (
    head_id    INT PRIMARY KEY,
    section_id INT NOT NULL REFERENCES section (section_id),
    head_name  VARCHAR(80) NOT NULL
);
INSERT INTO ms_exp_head (head_id, section_id, head_name) VALUES
    (1, 1, 'Stationery'),
    (2, 3, 'Lab Supplies'),
    (3, 3, 'Equipment Upkeep'),
    (4, 2, 'Housekeeping'),
    (5, 4, 'Film and Contrast');

CREATE TABLE ms_exp_type (
    type_id   INT PRIMARY KEY,
    head_id   INT NOT NULL REFERENCES ms_exp_head (head_id),
    type_name VARCHAR(80) NOT NULL
);
INSERT INTO ms_exp_type (type_id, head_id, type_name) VALUES
    (1, 1, 'Printing'),
    (2, 2, 'Reagents'),
    (3, 2, 'Consumables'),
    (4, 3, 'Service Contract'),
    (5, 4, 'Cleaning'),
    (6, 5, 'X-ray Film');

CREATE TABLE ms_exp_item (
    item_id   INT PRIMARY KEY,
    type_id   INT NOT NULL REFERENCES ms_exp_type (type_id),
    item_name VARCHAR(80) NOT NULL
);
INSERT INTO ms_exp_item (item_id, type_id, item_name) VALUES
    (1, 1, 'Prescription Pads'),
    (2, 2, 'Glucose Reagent'),
    (3, 2, 'CBC Reagent'),
    (4, 3, 'Test Tubes'),
    (5, 4, 'Analyser Service'),
    (6, 5, 'Disinfectant'),
    (7, 6, 'Film 14x17');

CREATE TABLE ms_expense (
    exp_id   INT AUTO_INCREMENT PRIMARY KEY,
    exp_date DATE NOT NULL,
    item_id  INT NOT NULL REFERENCES ms_exp_item (item_id),
    amount   DECIMAL(12, 2) NOT NULL,
    user_id  INT NOT NULL REFERENCES app_user (user_id)
);
-- Today: OPD 300.00 (ADMIN), Pathology 4150.00 (NURSE 2150.00, ADMIN 2000.00), IPD 450.00 (ADMIN); no Radiology.
INSERT INTO ms_expense (exp_date, item_id, amount, user_id) VALUES
    (CURRENT_DATE, 1, 300.00, 1),
    (CURRENT_DATE, 2, 1200.00, 2),
    (CURRENT_DATE, 3, 800.00, 2),
    (CURRENT_DATE, 4, 150.00, 2),
    (CURRENT_DATE, 5, 2000.00, 1),
    (CURRENT_DATE, 6, 450.00, 1);
-- Yesterday: Radiology 900.00 (ADMIN), Pathology 600.00 (NURSE).
INSERT INTO ms_expense (exp_date, item_id, amount, user_id) VALUES
    (DATEADD(DAY, -1, CURRENT_DATE), 7, 900.00, 1),
    (DATEADD(DAY, -1, CURRENT_DATE), 2, 600.00, 2);
-- 2 to 40 days ago: one expense a day, items and users in turn.
INSERT INTO ms_expense (exp_date, item_id, amount, user_id)
    SELECT DATEADD(DAY, -d.x, CURRENT_DATE), 1 + MOD(d.x, 7), 100 + MOD(d.x * 41, 15) * 20, 1 + MOD(d.x, 2)
    FROM SYSTEM_RANGE(2, 40) AS d(x);
